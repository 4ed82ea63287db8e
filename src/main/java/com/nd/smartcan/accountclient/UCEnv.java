package com.nd.smartcan.accountclient;

/**
 * The user-centre environments; each has its own avatar service name.
 */
public enum UCEnv {
    /**
     * UCManager.getEnv only ever returns Product or PreProduct.
     */
    Product, PreProduct, AWS, PartyHome
}
