package com.nd.sdp.android.common.ui.avatar.transformation;

import android.graphics.Bitmap;

/**
 * Implementations must return a new or pooled bitmap and leave the input untouched, since it may
 * be cached.
 */
public interface AvatarTransformation {
    /**
     * 处理方法
     *
     * @param inBitmap 原始图片, 该参数可能被调用方缓存，实现方不可修改和回收
     * @param outBitmap 过渡的图片， 如果为空， 则可new， 也可选择BitmapPool（如果有池）
     * @param outWidth 目标宽
     * @param outHeight 目标高
     * @return 处理后的bitmap引用
     */
    Bitmap transform(Bitmap inBitmap, Bitmap outBitmap, int outWidth, int outHeight);
}
