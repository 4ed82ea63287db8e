// Stands in for the IM SDK's audio message description.
package nd.sdp.android.im.sdk.im.message;

public class MessageAudioInfo {
    public String md5;
    public String dentryId;
    public String path;
    public String name;
    public int duration;
    public long size;
}
