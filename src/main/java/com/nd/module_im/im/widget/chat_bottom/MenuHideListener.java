package com.nd.module_im.im.widget.chat_bottom;

import android.view.View;
import android.view.animation.Animation;

/**
 * At the end of the slide to the business menu: the input bar goes, the menu shows.
 */
final class MenuHideListener implements Animation.AnimationListener {

    private final ChatBottomView view;

    MenuHideListener(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Swapped at the end, not the start, so the slide plays on the input bar.
        view.bottomLayout.setVisibility(View.GONE);
        view.pspMenuLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
