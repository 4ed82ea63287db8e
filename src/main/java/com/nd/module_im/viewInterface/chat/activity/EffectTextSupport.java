package com.nd.module_im.viewInterface.chat.activity;

/**
 * A chat host that can send text with effects.
 */
public interface EffectTextSupport {
    /**
     * True when the host lets text be sent with effects.
     */
    boolean isEffectTextEnable();
}
