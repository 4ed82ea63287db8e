package com.nd.module_im.im.theme;

/**
 * The looks a chat page can take.
 */
public enum ChatThemeType {
    /**
     * The only look; ChatThemeManager answers the same theme for any type.
     */
    Normal
}
