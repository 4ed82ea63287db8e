package com.nd.module_im.viewInterface.chat.listener;

/**
 * Told of a long press on a message sender's head.
 */
public interface ChatItemHeadLongClickListener {
    /**
     * The uid is that of the sender whose head was long-pressed.
     */
    boolean onHeadLongClick(String uid);
}
