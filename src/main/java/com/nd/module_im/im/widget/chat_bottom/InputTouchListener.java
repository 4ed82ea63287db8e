package com.nd.module_im.im.widget.chat_bottom;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the input while a panel is open: the panels close and the keyboard comes back. The
 * touch goes on to the input.
 */
final class InputTouchListener implements View.OnTouchListener {

    private final ChatBottomView view;

    InputTouchListener(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only on the finger's lift, so one touch closes the panels once.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditClickListener.closePanels(view);
        }
        // false leaves the event to the input, so the cursor and focus still move.
        return false;
    }
}
