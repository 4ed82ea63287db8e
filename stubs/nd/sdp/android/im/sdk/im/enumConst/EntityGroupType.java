// Stands in for the IM SDK's kinds of conversation.
package nd.sdp.android.im.sdk.im.enumConst;

public enum EntityGroupType {
    P2P(0),
    GROUP(1);

    private final int mValue;

    EntityGroupType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return the type of the value, or null for an unknown value
     */
    public static EntityGroupType getType(int value) {
        for (EntityGroupType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return null;
    }
}
