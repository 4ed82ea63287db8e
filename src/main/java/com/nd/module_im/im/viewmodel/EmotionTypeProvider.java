package com.nd.module_im.im.viewmodel;

/**
 * A host that chooses the emotion set of its chat.
 */
public interface EmotionTypeProvider {
    /**
     * The value picks which emotion set the host's chat offers.
     */
    int getEmotionType();
}
