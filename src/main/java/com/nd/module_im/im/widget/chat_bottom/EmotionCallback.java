package com.nd.module_im.im.widget.chat_bottom;

import com.nd.android.sdp.im.common.emotion.library.view.IEmotionViewCallback;

import nd.sdp.android.im.sdk.exception.IMException;

/**
 * The emotion panel's send key sends the input; a picture emotion is sent as a picture.
 */
final class EmotionCallback implements IEmotionViewCallback {

    private final ChatBottomView view;

    EmotionCallback(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void onSend() {
        // Goes through the send button's click, so it takes the same path as a tap.
        view.onClick(view.sendButton);
    }

    @Override
    public void onPictureEmotion(String path) {
        try {
            view.sendPicture(path);
        } catch (IMException e) {
            // A failed picture send is only printed; the user gets no message.
            e.printStackTrace();
        }
    }
}
