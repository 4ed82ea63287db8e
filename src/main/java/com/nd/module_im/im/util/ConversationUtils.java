/*
 * Null-tolerant helpers that read a conversation's draft and group status, returning null or false
 * when no conversation is given.
 */
package com.nd.module_im.im.util;

import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;

/**
 * Conversation helpers.
 */
public final class ConversationUtils {

    private ConversationUtils() {
    }

    /**
     * @return the conversation's draft, or null
     */
    public static String getDraft(IConversation conversation) {
        return conversation == null ? null : conversation.getDraft();
    }

    public static boolean isGroupConversation(IConversation conversation) {
        // Any entity group type value that maps to something other than GROUP counts as not a
        // group.
        return conversation != null && EntityGroupType.getType(conversation.getEntityGroupTypeValue()) == EntityGroupType.GROUP;
    }
}
