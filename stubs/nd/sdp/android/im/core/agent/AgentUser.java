// Stand-in for the IM SDK's agent (bot) user record.
package nd.sdp.android.im.core.agent;

public class AgentUser {

    private final String uid;
    private final String name;

    public AgentUser(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }
}
