// Stand-in for the IM SDK's kinds of chatter a uid names.
package nd.sdp.android.im.sdk.im.enumConst;

import nd.sdp.android.im.core.im.messagePool.UnknownContactProcessor;
import nd.sdp.android.im.core.utils.StringUtils;

public enum MessageEntity {
    PERSON,
    AGENT,
    UNKNOWN;

    /**
     * A uid in the agent range names an agent, another positive number a person.
     */
    public static MessageEntity getType(String uid) {
        if (UnknownContactProcessor.isAgentUser(uid)) {
            return AGENT;
        }
        return StringUtils.getLong(uid) > 0 ? PERSON : UNKNOWN;
    }
}
