// Stands in for the IM SDK's control message kinds.
package nd.sdp.android.im.sdk.im.enumConst;

public enum ControlType {
    TYPING,
    SHAKING
}
