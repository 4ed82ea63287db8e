// Stands in for the IM SDK's message.
package nd.sdp.android.im.sdk.im.message;

public interface ISDPMessage {

    /**
     * @return the message's header of the class, or null when it has none
     */
    <T> T getHeader(Class<T> headerClass);
}
