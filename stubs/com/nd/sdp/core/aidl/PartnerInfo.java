// Stand-in for the IM core service's parcel naming a conversation and its partner.
package com.nd.sdp.core.aidl;

public class PartnerInfo {

    private final String conversationId;
    private final String uid;

    public PartnerInfo(String conversationId, String uid) {
        this.conversationId = conversationId;
        this.uid = uid;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getUid() {
        return uid;
    }
}
