/*
 * Fetches an avatar bitmap synchronously on the caller's thread, using the builder state inherited
 * from NDAvatarLoader. The cache is invalidated first when requested. Only the caller's own
 * transformations are applied, with no circle crop added. The URL is requested at the forced size,
 * never a size worked out from a view.
 */
package com.nd.sdp.android.common.ui.avatar.loader.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.nd.sdp.android.common.ui.avatar.imageloader.AvatarImageLoaderInstance;
import com.nd.sdp.android.common.ui.avatar.loader.NDAvatarLoader;
import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;
import com.nd.sdp.imapp.fix.Hack;

public class NDAvatarGet extends NDAvatarLoader<NDAvatarGet> {

    public NDAvatarGet(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取加载的bitmap 当前线程获取
     * @return Bitmap 头像的bitmap对象
     */
    public Bitmap get() {
        if (mInvalidateCache) {
            forceInvalidateCache(mContext, mUid, mUrlFactory);
        }
        // Unlike NDAvatarDisplay, no circle crop is inserted here.
        AvatarTransformation[] bitmapTransformations = mTransformations.toArray(new AvatarTransformation[mTransformations.size()]);
        // Runs on the calling thread. Only mForceSize is used: the server size the caller asks for.
        return AvatarImageLoaderInstance.getInstance(mContext).
                getAvatarImageLoader().getAvatarBitmap(mUrlFactory.getUrl(mUid, mForceSize),
                bitmapTransformations);
    }

}
