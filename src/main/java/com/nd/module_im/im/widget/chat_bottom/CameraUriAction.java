package com.nd.module_im.im.widget.chat_bottom;

import android.net.Uri;

import rx.functions.Action1;

/**
 * Keeps the uri the camera writes the picture to.
 */
final class CameraUriAction implements Action1<Uri> {

    private final ChatBottomView view;

    CameraUriAction(ChatBottomView view) {
        this.view = view;
    }

    @Override
    public void call(Uri uri) {
        // Overwrites any uri kept before.
        view.cameraUri = uri;
    }
}
