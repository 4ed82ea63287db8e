/*
 * Holds a single process-wide image loader, which ManifestParser reads from the manifest when
 * getInstance is first called. The context passed to later calls is ignored once the instance
 * exists.
 */
package com.nd.sdp.android.common.ui.avatar.imageloader;

import android.content.Context;

import com.nd.sdp.android.common.ui.avatar.utils.ManifestParser;
import com.nd.sdp.imapp.fix.Hack;

public class AvatarImageLoaderInstance {
    private static volatile AvatarImageLoaderInstance sAvatarImageLoaderInstance;
    private IAvatarImageLoader mAvatarImageLoader;

    public static AvatarImageLoaderInstance getInstance(Context context) {
        // Double-checked locking on a volatile field.
        if(sAvatarImageLoaderInstance == null){
            synchronized (AvatarImageLoaderInstance.class){
                if(sAvatarImageLoaderInstance == null){
                    sAvatarImageLoaderInstance = new AvatarImageLoaderInstance(context);
                }
            }
        }
        return sAvatarImageLoaderInstance;
    }

    private AvatarImageLoaderInstance(Context context) {
        // The loader is fixed at this point, using the first caller's context, and never changes
        // afterwards.
        mAvatarImageLoader = new ManifestParser(context).parse();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public IAvatarImageLoader getAvatarImageLoader() {
        return mAvatarImageLoader;
    }
}
