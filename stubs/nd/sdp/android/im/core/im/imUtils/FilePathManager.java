// Stands in for the IM SDK's file path helper: the app's cache folders for IM files.
package nd.sdp.android.im.core.im.imUtils;

import android.content.Context;

import java.io.File;

import nd.sdp.android.im.sdk.exception.IMException;

public final class FilePathManager {

    private FilePathManager() {
    }

    /**
     * @return the folder for the user's audio files in the external cache (the internal cache when
     * there is none), made when missing
     */
    public static String getAudioParentPathInSDCardCache(Context context, String uid) throws IMException {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, "im/" + uid + "/audio");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IMException("cannot make " + dir);
        }
        return dir.getAbsolutePath();
    }
}
