// Stands in for the IM SDK's kinds of message sender, told apart by the uid.
package nd.sdp.android.im.sdk.im.enumConst;

public enum MessageEntity {
    PERSON,
    GROUP,
    APP_AGENT,
    UNKNOWN;

    private static final long AGENT_MIN = 0x0001_0000_0000_0000L;
    private static final long AGENT_MAX = 0x000F_0000_0000_0000L;

    /**
     * @return APP_AGENT for a uid in the agent range, PERSON for another number, else UNKNOWN
     */
    public static MessageEntity getType(String uid) {
        long value;
        try {
            value = Long.parseLong(uid);
        } catch (NumberFormatException | NullPointerException e) {
            return UNKNOWN;
        }
        return value >= AGENT_MIN && value <= AGENT_MAX ? APP_AGENT : PERSON;
    }
}
