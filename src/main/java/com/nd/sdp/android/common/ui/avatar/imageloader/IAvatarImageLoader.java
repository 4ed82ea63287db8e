/*
 * The image backend that avatar loading relies on: it loads into an ImageView with a placeholder,
 * fetches a Bitmap directly, supplies a circle crop, and drops one URL's cached image.
 */
package com.nd.sdp.android.common.ui.avatar.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nd.sdp.android.common.ui.avatar.transformation.AvatarTransformation;

public interface IAvatarImageLoader {

    AvatarTransformation getCircleCropTransformation();

    void loadImage(Context context, String imageUrl, Drawable basePlaceHolder, ImageView imageView, AvatarTransformation... transformations);

    Bitmap getAvatarBitmap(String imageUrl, AvatarTransformation... transformations);

    void invalidCache(String imageUrl);
}
