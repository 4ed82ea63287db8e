/*
 * Image particle for avatar items. Each setDbUserInfo sizes the image as a square from the item's
 * size in dp, records the url as the content description, and hands the url to the shared avatar
 * loader with the default icon as placeholder. Until the first item arrives, it shows the default
 * icon and reports the avatar type.
 */
package com.nd.sdp.userinfoview.single.internal.view.types;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.sdp.android.common.ui.avatar.imageloader.AvatarImageLoaderInstance;
import com.nd.sdp.userinfoview.sdk.R;
import com.nd.sdp.userinfoview.sdk.internal.entity.DBUserInfo;

/**
 * 头像：边长为信息项的size（dp，0为40dp），显示信息项url的图片，加载中、无url或失败时显示默认头像
 */
class AvatarParticle implements IParticle {
    private static final int DEFAULT_SIZE_DP = 40;

    private final ImageView mImageView;
    private DBUserInfo mDbUserInfo;

    AvatarParticle(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setImageResource(R.drawable.uivs_default_icon);
    }

    @Override
    public void setDbUserInfo(DBUserInfo dbUserInfo) {
        mDbUserInfo = dbUserInfo;
        // A size of 0 or less falls back to 40 dp, and the cast truncates: 25 dp at density 1.5
        // gives 37 px, and the default at density 2 gives 80 px.
        int size = (int) ((dbUserInfo.getSize() > 0 ? dbUserInfo.getSize() : DEFAULT_SIZE_DP)
                * mImageView.getResources().getDisplayMetrics().density);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        mImageView.setContentDescription(dbUserInfo.getUrl());
        Context context = mImageView.getContext();
        AvatarImageLoaderInstance.getInstance(context).getAvatarImageLoader().loadImage(context, dbUserInfo.getUrl(),
                ContextCompat.getDrawable(context, R.drawable.uivs_default_icon), mImageView);
    }

    @Override
    public String getDbUserInfoType() {
        return mDbUserInfo == null ? DBUserInfo.TYPE_AVATAR : mDbUserInfo.getType();
    }

    @Override
    public View getView() {
        return mImageView;
    }
}
