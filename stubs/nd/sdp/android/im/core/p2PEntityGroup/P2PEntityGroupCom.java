// Stand-in for the IM SDK's entity group service and the IM server behind it: the server's table of
// P2P entity groups, in process. The IM server adds a group when a partner opens a conversation.
package nd.sdp.android.im.core.p2PEntityGroup;

import com.nd.smartcan.core.restful.ResourceException;

import java.util.HashMap;
import java.util.Map;

public class P2PEntityGroupCom {

    private static final Map<String, P2PEntityGroup> GROUPS = new HashMap<String, P2PEntityGroup>();

    /**
     * The IM server side: a P2P conversation between the current user and a member now exists.
     */
    public static synchronized void addP2PEntityGroup(P2PEntityGroup group) {
        GROUPS.put(group.getConversationId(), group);
    }

    /**
     * Blocking lookup of the entity group of a conversation; an unknown conversation fails as the
     * server's "not found" answer does.
     */
    public static synchronized P2PEntityGroup getP2PEntityGroupByConversation(String conversationId)
            throws ResourceException {
        P2PEntityGroup group = GROUPS.get(conversationId);
        if (group == null) {
            throw new ResourceException("404 entity group not found: " + conversationId);
        }
        return group;
    }
}
