package com.nd.sdp.android.common.ui.avatar.urlfactory;

/**
 * Builds the avatar url of a uid for a server size; the id tells factories (and their cached images)
 * apart.
 */
public interface UrlFactory {

    /**
     * Each factory needs its own id, because cached avatar images are kept apart by it.
     */
    String getUrl(String uid, int size);

    String getId();
}
