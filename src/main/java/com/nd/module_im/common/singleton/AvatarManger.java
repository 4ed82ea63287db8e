/*
 * An enum singleton that routes every avatar request (display, click, bitmap, cache removal,
 * display URI) to the IAvatarManager for the message entity. Persons, groups and app agents each
 * share one manager, created with its default drawable when the enum loads. Any other entity gets
 * a fresh UnknownAvatarManager on every call. Every public method other than getManager delegates
 * in one line through getManager, so supporting a new entity kind means adding a branch there.
 */
package com.nd.module_im.common.singleton;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nd.module_im.R;
import com.nd.module_im.viewInterface.common.AgentAvatarManager;
import com.nd.module_im.viewInterface.common.GroupAvatarManager;
import com.nd.module_im.viewInterface.common.IAvatarManager;
import com.nd.module_im.viewInterface.common.UnknownAvatarManager;
import com.nd.module_im.viewInterface.common.UserAvatarManager;
import com.nd.smartcan.content.CsManager.CS_FILE_SIZE;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

/**
 * Hands each kind of message entity to its avatar manager: persons, groups and agents each to their own,
 * anything else to a manager that shows the unknown default.
 */
public enum AvatarManger {
    instance;

    /**
     * Created once with the enum instance and reused for every person request, which lets any
     * cache inside the manager persist across calls.
     */
    private final IAvatarManager mUser = new UserAvatarManager(R.drawable.im_avatar_default_user);
    private final IAvatarManager mGroup = new GroupAvatarManager(R.drawable.im_avatar_default_group);
    private final IAvatarManager mAgent = new AgentAvatarManager(R.drawable.im_avatar_default_agent);

    /**
     * Entities are compared by identity, so a null entity falls through all three branches to the
     * unknown manager.
     */
    public IAvatarManager getManager(MessageEntity entity) {
        if (entity == MessageEntity.PERSON) {
            return mUser;
        } else if (entity == MessageEntity.GROUP) {
            return mGroup;
        } else if (entity == MessageEntity.APP_AGENT) {
            return mAgent;
        }
        // Unknown managers are never stored: each call builds a new one around the entity, so
        // nothing they hold survives between calls.
        return new UnknownAvatarManager(entity);
    }

    public void displayAvatar(MessageEntity entity, String uid, ImageView imageView, boolean isCircle) {
        getManager(entity).displayAvatar(uid, imageView, isCircle);
    }

    public void displayAvatar(MessageEntity entity, String uid, ImageView imageView, boolean isCircle, DisplayImageOptions options) {
        getManager(entity).displayAvatar(uid, imageView, isCircle, options);
    }

    /**
     * This is the only display overload that passes an explicit CS_FILE_SIZE, and the other two
     * leave the size choice to the manager.
     */
    public void displayAvatar(MessageEntity entity, String uid, ImageView imageView, boolean isCircle, CS_FILE_SIZE size,
                              DisplayImageOptions options) {
        getManager(entity).displayAvatar(uid, imageView, isCircle, size, options);
    }

    public void clickAvatar(MessageEntity entity, String uid, Context context) {
        // The click shortcut always passes null as the manager's third argument, so callers of
        // this method cannot supply it.
        getManager(entity).clickAvatar(context, uid, null);
    }

    public Bitmap getAvatarBitmap(MessageEntity entity, Context context, String uid) {
        return getManager(entity).getAvatarBitmap(context, uid);
    }

    /**
     * Removal goes only to the entity's own manager. For unknown entities it reaches a throwaway
     * instance.
     */
    public void removeCache(MessageEntity entity, String uid) {
        getManager(entity).removeCache(uid);
    }

    public String getDisplayUri(MessageEntity entity, String uid) {
        return getManager(entity).getDisplayUri(uid);
    }

    public String getDisplayUri(MessageEntity entity, String uid, CS_FILE_SIZE size) {
        return getManager(entity).getDisplayUri(uid, size);
    }
}
