package com.nd.module_im.im.widget.chat_bottom;

import android.view.View;

import com.nd.module_im.R;

/**
 * A tap on the input while a panel is open: the panels close and the keyboard comes back.
 */
final class EditClickListener implements View.OnClickListener {

    private final ChatBottomView view;

    EditClickListener(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        closePanels(view);
    }

    /**
     * While the menu area shows, its panels close and the keyboard takes its place.
     */
    static void closePanels(ChatBottomView view) {
        // With the menu area gone there is no panel to close, so the tap does nothing here.
        if (view.menuLayout.getVisibility() == View.VISIBLE) {
            view.hideEmotionView();
            view.hideFunctionView();
            view.hideEffectChooseView();
            // The preview and the effect button's icon go back to their rest state with the effect
            // panel.
            view.effectInputPreview.setVisibility(View.GONE);
            view.effectChooseButton.setImageResource(R.drawable.chat_effect_text);
            view.showMenuIfVisible();
            view.showKeyboard();
        }
    }
}
