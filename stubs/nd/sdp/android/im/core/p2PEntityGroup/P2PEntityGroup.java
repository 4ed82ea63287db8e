// Stand-in for the IM SDK's P2P entity group: the partner of a person-to-person conversation and
// the entity group id the IM server gave it.
package nd.sdp.android.im.core.p2PEntityGroup;

public class P2PEntityGroup {

    private final String conversationId;
    private final String member;
    private final long gid;

    public P2PEntityGroup(String conversationId, String member, long gid) {
        this.conversationId = conversationId;
        this.member = member;
        this.gid = gid;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getMember() {
        return member;
    }

    public long getGid() {
        return gid;
    }
}
