// Stands in for the emotion library's manager. It draws no emotion pictures: the text's emotion
// codes are kept as they are.
package com.nd.android.sdp.im.common.emotion.library;

public final class EmotionManager {

    private static final EmotionManager INSTANCE = new EmotionManager();

    private EmotionManager() {
    }

    public static EmotionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the text with its emotion codes, at the given size (here: unchanged)
     */
    public CharSequence decode(CharSequence text, int width, int height) {
        return text;
    }
}
