// Stand-in for the IM SDK's agent user service and the IM server's agent users, in process.
package nd.sdp.android.im.core.agent;

import java.util.HashMap;
import java.util.Map;

public class AgentUserManager {

    private static final Map<String, AgentUser> USERS = new HashMap<String, AgentUser>();

    /**
     * The IM server side: an agent user is published.
     */
    public static synchronized void addAgentUser(AgentUser user) {
        USERS.put(user.getUid(), user);
    }

    /**
     * Blocking lookup of an agent user; null when the server has none with this uid.
     */
    public static synchronized AgentUser getAgentUserSync(String uid) {
        return USERS.get(uid);
    }
}
