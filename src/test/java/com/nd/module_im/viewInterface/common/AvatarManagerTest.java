/*
 * Drives the IM avatar managers inside Robolectric against the server StandInServer starts. It
 * checks what the managers draw into ImageViews, the URIs they build, the bitmaps they load, where
 * their clicks lead and how they clear caches. Most tests open a GroupSettingActivity for group
 * 3001 through screen() and add a 120 by 120 ImageView beside the group id view with imageView().
 * They then ask a manager to display an avatar and poll with waitFor() until the image's centre
 * pixel has the expected colour. A transparent corner pixel tells a circle-cropped image from a
 * square one, whose corner keeps its colour. Tests that log in log out in a finally block, so the
 * login is undone even when an assertion fails.
 */
package com.nd.module_im.viewInterface.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.module_im.appFactoryComponent.IMComponent;
import com.nd.module_im.common.singleton.AvatarManger;
import com.nd.module_im.group.setting.activity.GroupSettingActivity;
import com.nd.module_im.group.setting.activity.GroupSettingActivityLauncher;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nd.uc.authentication.AuthenticationManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import standin.StandInServer;

/**
 * The IM avatar managers as AvatarManger hands them out, on a laid-out screen of the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarManagerTest {

    /**
     * User id used throughout; its avatar is expected with a PURPLE centre, and getDisplayUri puts
     * this id into the URL path.
     */
    private static final String USER = "10002";
    /**
     * Agent id; getDisplayUri maps it to the agent avatar path asserted in the group test.
     */
    private static final String AGENT = "281474976710657";
    /**
     * Color.rgb gives full alpha, so this compares directly with the ARGB values getPixel returns.
     */
    private static final int PURPLE = Color.rgb(156, 39, 176);

    @BeforeClass
    public static void server() throws Exception {
        // The native graphics mode runs this class in a sandbox of its own: it uses the server another
        // sandbox started (the setting is the JVM's), so that one's tests keep reaching their own.
        if (System.getProperty(StandInServer.SETTING) == null) {
            StandInServer.start();
        }
    }

    /**
     * Builds the activity with group id 3001 and takes it through setup and visible, so its views
     * are attached and laid out before a test adds its own.
     */
    private static GroupSettingActivity screen() {
        Intent intent = new Intent().putExtra(GroupSettingActivityLauncher.KEY_GROUP_ID, 3001L);
        return Robolectric.buildActivity(GroupSettingActivity.class, intent).setup().visible().get();
    }

    /**
     * Adds the view to the parent of the group id view with a fixed 120 by 120 size, so the loader
     * has a real view size inside the activity's layout; the cast fails if that parent is not a
     * ViewGroup.
     */
    private static ImageView imageView(GroupSettingActivity activity) {
        ImageView view = new ImageView(activity);
        ((ViewGroup) activity.findViewById(com.nd.module_im.R.id.im_group_setting_gid).getParent())
                .addView(view, new ViewGroup.LayoutParams(120, 120));
        return view;
    }

    /**
     * @return the centre and corner colours of the view's image once it shows the wanted centre colour
     */
    private static int[] waitFor(ImageView view, int centre) throws InterruptedException {
        int[] seen = null;
        // Polls up to 200 times: each round advances the main looper by 50 ms of fake time to
        // deliver posted callbacks, then sleeps 10 ms of real time so background loads can
        // progress.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Drawable drawable = view.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                // Samples the middle pixel and the top-left corner of whatever bitmap the view
                // holds right now.
                seen = new int[]{bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2), bitmap.getPixel(0, 0)};
                // Only the centre decides; an image with another centre colour keeps the loop
                // going and is reported if nothing else arrives.
                if (seen[0] == centre) {
                    return seen;
                }
            }
            Thread.sleep(10);
        }
        // The message gives the last centre colour seen, or none when the view never held a
        // BitmapDrawable.
        throw new AssertionError("no image of colour " + Integer.toHexString(centre) + ", saw "
                + (seen == null ? "none" : Integer.toHexString(seen[0])));
    }

    @Test
    public void userAvatarIsTheCircleImageOfItsUrl() throws Exception {
        GroupSettingActivity activity = screen();
        ImageView view = imageView(activity);
        new MessageTypeAvatarManager().displayAvatar(USER, view, true);
        int[] colours = waitFor(view, PURPLE);
        // A transparent corner shows the user avatar is cropped to a circle.
        assertEquals(Color.TRANSPARENT, colours[1]);
        assertEquals("http://cdncs.app.example/v0.1/static/cscommon/avatar/10002/10002.jpg?size=80&ext=jpg",
                new MessageTypeAvatarManager().getDisplayUri(USER));
    }

    @Test
    public void currentUsersAvatarReloadsOnResume() throws Exception {
        AuthenticationManager.getInstance().login("student", "student123", null, null, null);
        try {
            Intent intent = new Intent().putExtra(GroupSettingActivityLauncher.KEY_GROUP_ID, 3001L);
            ActivityController<GroupSettingActivity> controller = Robolectric.buildActivity(GroupSettingActivity.class, intent)
                    .setup().visible();
            ImageView view = imageView(controller.get());
            new MessageTypeAvatarManager().displayAvatar(USER, view, true);
            waitFor(view, PURPLE);
            // Clearing the drawable means the next waitFor can only pass if the pause and resume
            // cycle draws the avatar again.
            view.setImageDrawable(null);
            controller.pause().resume();
            waitFor(view, PURPLE);
            // a view sized by its own width that has lost it is left alone on resume
            ImageView own = imageView(controller.get());
            // Loads the same uid straight through NDAvatarLoader into a second view, not through
            // the manager.
            NDAvatarLoader.with(controller.get()).uid(USER).into(own);
            waitFor(own, PURPLE);
            // Zero width plus a layout pass run by idle leaves this view without a width; the
            // resume after it must finish without error, and nothing is asserted about its image.
            own.getLayoutParams().width = 0;
            own.requestLayout();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().resume();
        } finally {
            AuthenticationManager.getInstance().logout();
        }
    }

    @Test
    public void currentUsersAvatarShowsInAPlainActivity() throws Exception {
        AuthenticationManager.getInstance().login("student", "student123", null, null, null);
        try {
            // A bare Activity whose whole content is the ImageView checks that the avatar draws
            // outside GroupSettingActivity's layout.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
            ImageView view = new ImageView(activity);
            activity.setContentView(view, new ViewGroup.LayoutParams(120, 120));
            new MessageTypeAvatarManager().displayAvatar(USER, view, true);
            waitFor(view, PURPLE);
        } finally {
            AuthenticationManager.getInstance().logout();
        }
    }

    @Test
    public void groupAgentAndUnknownAvatarsComeFromTheirOwnManagers() throws Exception {
        GroupSettingActivity activity = screen();
        // The screen loads its own group avatar; the test only waits for its colour and checks the
        // transparent corner of a circle.
        ImageView group = (ImageView) activity.findViewById(com.nd.module_im.R.id.im_group_setting_avatar);
        assertEquals(Color.TRANSPARENT, waitFor(group, Color.rgb(0, 150, 136))[1]);
        ImageView agent = imageView(activity);
        new MessageTypeAvatarManager().displayAvatar(AGENT, agent, false);
        // Here the corner must equal the centre, so the agent image is drawn without circle
        // cropping.
        assertEquals(Color.rgb(233, 30, 99), waitFor(agent, Color.rgb(233, 30, 99))[1]);
        ImageView unknown = imageView(activity);
        // An id that is not a number still gets an image, with its own grey centre.
        new MessageTypeAvatarManager().displayAvatar("not-a-uid", unknown, true);
        waitFor(unknown, Color.rgb(96, 96, 96));
        ImageView missing = imageView(activity);
        // Uid 10003 gives no bitmap from getAvatarBitmap in the off-main-thread test, yet
        // displayAvatar through AvatarManger with the PERSON type still shows an image of this
        // colour.
        AvatarManger.instance.displayAvatar(MessageEntity.PERSON, "10003", missing, true);
        waitFor(missing, Color.rgb(66, 133, 244));

        // sizes: the group's own 120 when none is asked, the asked one otherwise
        assertEquals("http://cs.app.example/v0.1/static/im_group_file/avatar/3001.jpg?size=120",
                AvatarManger.instance.getDisplayUri(MessageEntity.GROUP, "3001"));
        // Asking for SIZE_160 puts size=160 in the agent URL.
        assertEquals("http://cs.app.example/v0.1/static/product_content_im_agent_avata/avatar/" + AGENT + ".jpg?size=160",
                new MessageTypeAvatarManager().getDisplayUri(AGENT, CS_FILE_SIZE.SIZE_160));
        assertTrue(new MessageTypeAvatarManager().getDisplayUri("x").startsWith("drawable://"));
    }

    @Test
    public void avatarBitmapIsLoadedOffTheMainThread() throws Exception {
        // The screen is built only for what building it sets up; the activity itself is not used.
        screen();
        final Context context = AppFactory.instance().getApplicationContext();
        // One worker thread runs both loads off the main looper; get() blocks until both return
        // and rethrows any failure wrapped in an ExecutionException.
        List<Bitmap> bitmaps = Executors.newSingleThreadExecutor().submit(new Callable<List<Bitmap>>() {
            @Override
            public List<Bitmap> call() {
                List<Bitmap> result = new ArrayList<Bitmap>();
                result.add(new MessageTypeAvatarManager().getAvatarBitmap(context, USER));
                result.add(new MessageTypeAvatarManager().getAvatarBitmap(context, "10003"));
                return result;
            }
        }).get();
        Bitmap bitmap = bitmaps.get(0);
        assertNotNull(bitmap);
        // The loaded bitmap is circle-cropped like the displayed one.
        assertEquals(PURPLE, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
        // Uid 10003 yields null rather than an exception.
        assertNull(bitmaps.get(1));
    }

    @Test
    public void clicksOpenTheProfileOrTheGroupSettings() throws Exception {
        // Runs each task on the calling thread, so the component event fires before clickAvatar
        // returns and clicked can be checked at once.
        AppFactory.instance().getApfConfig().mTaskExecutor = Runnable::run;
        final List<String> clicked = new ArrayList<String>();
        // Registers a component that only records the uid of each portrait-click event; its other
        // methods do nothing.
        AppFactory.instance().getComponentManager().registerComponent("test.profile", new ComponentBase() {
            @Override
            public void onInit() {
            }

            @Override
            public void goPage(Context context, PageUri pageUri) {
            }

            @Override
            public PageWrapper getPage(Context context, PageUri pageUri) {
                return null;
            }

            @Override
            public MapScriptable receiveEvent(Context context, String event, MapScriptable param) {
                if (IMComponent.EVENT_CLICK_PORTRAIT.equals(event)) {
                    clicked.add(String.valueOf(param.get("uid")));
                }
                return null;
            }
        });
        GroupSettingActivity activity = screen();
        // Clicking a user avatar is expected to raise EVENT_CLICK_PORTRAIT with the uid, which the
        // component above records.
        new MessageTypeAvatarManager().clickAvatar(activity, USER, null);
        assertEquals(USER, clicked.get(0));

        // A numeric group id starts GroupSettingActivity with the id parsed as a long.
        AvatarManger.instance.clickAvatar(MessageEntity.GROUP, "3002", activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupSettingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3002L, started.getLongExtra(GroupSettingActivityLauncher.KEY_GROUP_ID, 0));
        // A group id that is not a number instead shows an error toast naming it.
        AvatarManger.instance.clickAvatar(MessageEntity.GROUP, "g1", activity);
        assertEquals("error gid:g1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void removeCacheDropsTheUsersCachedImages() throws Exception {
        GroupSettingActivity activity = screen();
        ImageView view = imageView(activity);
        new MessageTypeAvatarManager().displayAvatar(USER, view, true);
        waitFor(view, PURPLE);
        // StandInServer.url gives the address actually requested, which is the key both caches
        // use.
        String url = StandInServer.url(new MessageTypeAvatarManager().getDisplayUri(USER));
        // One memory-cache entry and one disk file exist after the display;
        // findCachedBitmapsForImageUri counts entries of every size for the URI.
        assertEquals(1, MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).size());
        assertTrue(ImageLoader.getInstance().getDiskCache().get(url).exists());
        // removeCache must delete both the memory entries and the disk file.
        new MessageTypeAvatarManager().removeCache(USER);
        assertEquals(0, MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).size());
        assertFalse(ImageLoader.getInstance().getDiskCache().get(url).exists());
    }
}
