package com.nd.module_im.im.widget.chat_bottom;

import com.nd.module_im.R;

/**
 * Runs once the input is laid out: observes the session and gives the speak button its look.
 */
final class PostInitRunnable implements Runnable {

    private final ChatBottomView view;

    PostInitRunnable(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.subscribeSessionEvents();
        // The normal look, the same one RecordCallback restores after each recording.
        view.setSpeakButtonBackground(R.attr.im_chat_speak_bg_normal);
    }
}
