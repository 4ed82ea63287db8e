// Stands in for the IM SDK's checked exception.
package nd.sdp.android.im.sdk.exception;

public class IMException extends Exception {

    public IMException(String message) {
        super(message);
    }
}
