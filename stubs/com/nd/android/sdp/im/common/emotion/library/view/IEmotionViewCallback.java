// Stands in for the emotion library's panel callback.
package com.nd.android.sdp.im.common.emotion.library.view;

public interface IEmotionViewCallback {

    /**
     * The panel's send key.
     */
    void onSend();

    /**
     * A picture emotion was chosen; the picture is the file at the path.
     */
    void onPictureEmotion(String path);
}
