/*
 * Sends a shake only when more than 5000 ms have passed since the view's last shake; for example,
 * a call 4000 ms later is ignored.
 */
package com.nd.module_im.im.widget.chat_bottom;

import rx.functions.Action0;

/**
 * Sends a shake, at most one each 5 seconds.
 */
final class ShakeAction implements Action0 {

    static final long SHAKE_INTERVAL = 5 * 1000;

    private final ChatBottomView view;

    ShakeAction(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void call() {
        if (System.currentTimeMillis() - view.lastShakeTime > SHAKE_INTERVAL) {
            view.sendShakeMessage();
        }
    }
}
