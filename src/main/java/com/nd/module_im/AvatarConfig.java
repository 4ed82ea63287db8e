package com.nd.module_im;

/**
 * Avatar settings of the IM module.
 */
public final class AvatarConfig {

    /**
     * Pixel size of the avatar bitmaps the module fetches (notifications, shares).
     */
    public static final int AVATAR_BITMAP_SIZE = 120;

    /**
     * Private because the class only holds constants.
     */
    private AvatarConfig() {
    }
}
