/*
 * Contract for the avatars of one kind of IM entity, keyed by uid. It displays an avatar into an
 * ImageView, optionally circular, with image options and a file size. It also reacts to a tap,
 * returns a bitmap, drops cached avatars and resolves the uri to display.
 */
package com.nd.module_im.viewInterface.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shows, opens and caches the avatars of one kind of IM entity (user, group, agent...).
 */
public interface IAvatarManager {

    void displayAvatar(String uid, ImageView imageView, boolean isCircle);

    void displayAvatar(String uid, ImageView imageView, boolean isCircle, DisplayImageOptions defaultOptions);

    void displayAvatar(String uid, ImageView imageView, boolean isCircle, CS_FILE_SIZE fileSize, DisplayImageOptions defaultOptions);

    void clickAvatar(Context context, String uid, Bundle bundle);

    Bitmap getAvatarBitmap(Context context, String uid);

    /**
     * Drops one uid's cached avatar; clearCache drops them all.
     */
    void removeCache(String uid);

    void clearCache();

    String getDisplayUri(String uid);

    String getDisplayUri(String uid, CS_FILE_SIZE size);
}
