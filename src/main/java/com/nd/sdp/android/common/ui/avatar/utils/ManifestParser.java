package com.nd.sdp.android.common.ui.avatar.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.nd.sdp.android.common.ui.avatar.imageloader.IAvatarImageLoader;
import com.nd.sdp.android.common.ui.avatar.imageloader.UilAvatarImageLoader;

/**
 * Finds the image loader the app names in its manifest: an application meta-data entry whose value is
 * "IAvatarImageLoader" and whose name is the implementing class (built with a Context when it has such a
 * constructor). Without one, the Universal Image Loader implementation is used.
 */
public class ManifestParser {

    private static final String TAG = "AvatarManifestParser";
    private static final String VALUE = "IAvatarImageLoader";

    private final Context mContext;

    public ManifestParser(Context context) {
        // Keeps the application context so the parser and the loader it builds hold no activity.
        // Falls back to the given context when there is none.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public IAvatarImageLoader parse() {
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    // The match is on the value, not the name, because the key itself is the class
                    // to load. The first matching entry is the one used.
                    if (VALUE.equals(metaData.get(key))) {
                        Class<?> type = Class.forName(key);
                        try {
                            return (IAvatarImageLoader) type.getConstructor(Context.class).newInstance(mContext);
                        } catch (NoSuchMethodException e) {
                            return (IAvatarImageLoader) type.newInstance();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no image loader from the manifest: " + e);
        }
        return new UilAvatarImageLoader(mContext);
    }
}
