/*
 * Receives the loaded replies and hands them to the view's quick-reply popup, and drops them if
 * the popup is null by then.
 */
package com.nd.module_im.im.widget.chat_bottom;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows the loaded quick replies.
 */
final class QuickReplyLoadAction implements Action1<List<String>> {

    private final ChatBottomView view;

    QuickReplyLoadAction(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void call(List<String> replies) {
        if (view.quickReplyPopView != null) {
            view.quickReplyPopView.show(replies);
        }
    }
}
