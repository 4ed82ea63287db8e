/*
 * Drives the hold-to-speak button through a recording. Start switches it to the pressed look and
 * the release-to-send text, and every ending (success, too short, cancel or failure) restores it
 * through end() first. Only a success sends anything, as an audio message in the view's burn mode,
 * and not while the view is paused. A failure to build or send is logged.
 */
package com.nd.module_im.im.widget.chat_bottom;

import android.app.Activity;
import android.widget.Toast;

import com.nd.android.common.widget.recorder.library.IAudioRecordCallback;
import com.nd.module_im.R;
import com.nd.smartcan.commons.util.logger.Logger;

import nd.sdp.android.im.sdk.exception.IMException;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.MessageFactory;

/**
 * Hold-to-speak: the button shows the recording, and a finished recording is sent as an audio
 * message (not while the page is paused); a too short one is refused with a message.
 */
final class RecordCallback implements IAudioRecordCallback {

    private final ChatBottomView view;
    private final Activity activity;

    RecordCallback(ChatBottomView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onRecordStart() {
        view.setSpeakButtonBackground(R.attr.im_chat_speak_bg_pressed);
        view.pressToSpeakButton.setText(R.string.im_chat_release_to_send);
    }

    @Override
    public void onVolumeChanged(int level) {
    }

    @Override
    public void onRecordSuccess(String path, long durationMs) {
        end();
        // The button is reset before this check, so a recording that ends while paused still
        // restores the button but is dropped.
        if (view.paused) {
            return;
        }
        try {
            ISDPMessage message = MessageFactory.createAudioMessage(path).setIsBurn(view.burnMode).create();
            view.conversation.sendMessage(message);
        } catch (IMException e) {
            Logger.e("ChatBottomView", "audio not sent: " + e.getMessage());
        }
    }

    @Override
    public void onRecordTooShort() {
        end();
        Toast.makeText(activity, R.string.im_chat_record_too_short, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecordCancel() {
        end();
    }

    @Override
    public void onRecordFail(Throwable error) {
        end();
        Logger.e("ChatBottomView", "recording failed: " + error);
    }

    /**
     * All four outcomes share this, so the button never stays in its recording look.
     */
    private void end() {
        view.setSpeakButtonBackground(R.attr.im_chat_speak_bg_normal);
        view.pressToSpeakButton.setText(R.string.im_chat_press_to_speak);
    }
}
