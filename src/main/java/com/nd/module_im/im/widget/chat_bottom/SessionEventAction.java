package com.nd.module_im.im.widget.chat_bottom;

import com.nd.smartcan.commons.util.logger.Logger;

import rx.functions.Action1;

/**
 * A session event reaching the input bar: logged; the bar keeps its state.
 */
final class SessionEventAction implements Action1<Object> {

    private final ChatBottomView view;

    SessionEventAction(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void call(Object event) {
        // Only logged; no field of the bar is read or changed.
        Logger.d("ChatBottomView", "session event " + event);
    }
}
