// Stand-in for the IM SDK's manager, of which the tree uses the core operator.
package nd.sdp.android.im.sdk;

public enum _IMManager {
    instance;

    private final CoreOperator coreOperator = new CoreOperator();

    public CoreOperator getCoreOperator() {
        return coreOperator;
    }
}
