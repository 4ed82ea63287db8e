package com.nd.smartcan.appfactory.keying;

/**
 * Constants of the app-factory protocol.
 */
public class ProtocolConstant {

    /**
     * The server environment the app runs against.
     */
    public enum ENV_TYPE {
        /**
         * ConfigManager always answers FORMAL.
         */
        DEV, TEST, PRE_FORMAL, FORMAL
    }
}
