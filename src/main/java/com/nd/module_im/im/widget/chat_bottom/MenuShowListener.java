package com.nd.module_im.im.widget.chat_bottom;

import android.view.View;
import android.view.animation.Animation;

/**
 * At the end of the slide back to the input bar: the menu goes, the input bar shows.
 */
final class MenuShowListener implements Animation.AnimationListener {

    private final ChatBottomView view;

    MenuShowListener(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Swapped at the end, so the slide plays on the menu before the input bar returns.
        view.pspMenuLayout.setVisibility(View.GONE);
        view.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
