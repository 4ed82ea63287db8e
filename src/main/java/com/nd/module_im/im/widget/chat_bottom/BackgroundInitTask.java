/*
 * Reads the stored effect type on the calling thread, with normal as the default, then posts to
 * the main looper to set the view's effect and preview effect there.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.os.Handler;
import android.os.Looper;

import com.nd.texteffect.bean.EffectType;
import com.tumblr.remember.Remember;

/**
 * Reads the remembered text effect off the main thread and hands it to the view.
 */
final class BackgroundInitTask implements Runnable {

    /**
     * Key shared with EffectTypeRunnable, which writes the same value.
     */
    static final String KEY_EFFECT_TYPE = "im_chat_effect_type";

    private final ChatBottomView view;

    BackgroundInitTask(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void run() {
        final int type = Remember.getInt(KEY_EFFECT_TYPE, EffectType.NORMAL.getValue());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.effectType = EffectType.getType(type);
                view.previewEffectType = EffectType.getType(view.getPreviewEffectType());
            }
        });
    }
}
