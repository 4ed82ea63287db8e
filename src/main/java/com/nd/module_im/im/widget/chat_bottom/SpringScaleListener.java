/*
 * Scales all given views together, using the spring's current value as both the X and the Y scale
 * on every update.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

/**
 * Scales the views with the spring, from nothing to full size.
 */
final class SpringScaleListener extends SimpleSpringListener {

    private final ChatBottomView view;
    private final View[] views;

    SpringScaleListener(ChatBottomView view, View[] views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // A value of 0 hides the views and 1 shows them at full size; any value above 1 enlarges
        // them.
        float scale = (float) spring.getCurrentValue();
        for (View v : views) {
            v.setScaleX(scale);
            v.setScaleY(scale);
        }
    }
}
