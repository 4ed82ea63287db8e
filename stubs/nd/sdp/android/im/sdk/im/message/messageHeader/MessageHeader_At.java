// Stands in for the IM SDK's @-mention header of a text message.
package nd.sdp.android.im.sdk.im.message.messageHeader;

public class MessageHeader_At {

    private String[] mAtUids;

    public void setAtUids(String[] atUids) {
        mAtUids = atUids;
    }

    public String[] getAtUids() {
        return mAtUids;
    }
}
