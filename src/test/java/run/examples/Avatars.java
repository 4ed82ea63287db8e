package run.examples;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.viewInterface.common.MessageTypeAvatarManager;
import com.nd.smartcan.content.CsManager;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import run.RunApp;

/**
 * The IM avatar managers as an IM screen calls them: the avatar uris of a user, an agent, a group and an
 * unknown uid, a user's avatar bitmap fetched off the main thread, then a click on a group's avatar
 * (its settings screen opens, showing the group's avatar).
 */
public class Avatars implements RunApp.Example {

    @Override
    public Object run(final Activity host) throws Exception {
        final MessageTypeAvatarManager avatars = new MessageTypeAvatarManager();
        StringBuilder out = new StringBuilder();
        // One uid of each kind named for this screen: a user, an agent, and one that is not a
        // number at all.
        for (String uid : new String[]{"10002", "281474976710657", "not-a-uid"}) {
            out.append(uid).append(" -> ").append(avatars.getDisplayUri(uid, CsManager.CS_FILE_SIZE.SIZE_160)).append("; ");
        }
        out.append("group 3001 -> ").append(AvatarManger.instance.getDisplayUri(MessageEntity.GROUP, "3001")).append("; ");
        // getAvatarBitmap runs on its own thread, not the main one, as an IM screen calls it;
        // get() blocks until it returns.
        Bitmap bitmap = Executors.newSingleThreadExecutor().submit(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return avatars.getAvatarBitmap(host, "10002");
            }
        }).get();
        // A null bitmap prints as "none" instead of its size and pixels.
        out.append("bitmap of 10002: ").append(bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight()
                + " centre #" + Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2))
                + " corner #" + Integer.toHexString(bitmap.getPixel(0, 0)));
        // Clicked last, after every uri is read, because the click opens the group's settings
        // screen.
        AvatarManger.instance.clickAvatar(MessageEntity.GROUP, "3001", host);
        return out;
    }
}
