package com.nd.module_im.im.theme;

import com.nd.module_im.im.widget.chat_bottom.theme.ChatBottomTheme;

/**
 * Gives the input bar's theme of a chat theme type.
 */
public enum ChatThemeManager {
    INSTANCE;

    private final ChatBottomTheme mNormal = new ChatBottomTheme();

    /**
     * Every type gets the same theme; the argument is not read.
     */
    public ChatBottomTheme getTheme(ChatThemeType type) {
        return mNormal;
    }
}
