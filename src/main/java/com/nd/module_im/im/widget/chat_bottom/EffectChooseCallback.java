package com.nd.module_im.im.widget.chat_bottom;

import com.nd.texteffect.IEffectChooseCallback;

/**
 * A chosen text effect becomes the bar's effect and is previewed.
 */
final class EffectChooseCallback implements IEffectChooseCallback {

    private final ChatBottomView view;

    EffectChooseCallback(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void onEffectSelected(int effectType) {
        // The type is stored before the preview is redrawn, so the preview shows the new effect.
        view.setEffectType(effectType);
        view.refreshEffectPreview();
    }
}
