// Stand-in for the IM SDK's agent (bot) user record.
package nd.sdp.android.im.core.agent;

public class AgentUser {

    private final String uid;

    public AgentUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
