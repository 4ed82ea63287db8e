// Stand-in for the IM SDK's conversation interface.
package nd.sdp.android.im.sdk.im.conversation;

public interface IConversation {

    String getConversationId();

    String getChatterURI();

    int getEntityGroupTypeValue();
}
