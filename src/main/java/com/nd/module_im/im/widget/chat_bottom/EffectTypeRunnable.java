/*
 * Writes the chosen effect type under the key that BackgroundInitTask reads back, so a later init
 * restores this choice.
 */
package com.nd.module_im.im.widget.chat_bottom;

import com.tumblr.remember.Remember;

/**
 * Remembers the chosen text effect.
 */
final class EffectTypeRunnable implements Runnable {

    private final ChatBottomView view;
    private final int type;

    EffectTypeRunnable(ChatBottomView view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        Remember.putInt(BackgroundInitTask.KEY_EFFECT_TYPE, type);
    }
}
