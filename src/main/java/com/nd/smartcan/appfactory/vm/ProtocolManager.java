/*
 * Maps a protocol name to the IResourceProtocol that handles it. Both calls lock on the instance,
 * a repeated name replaces its handler, and an unknown name gives null.
 */
package com.nd.smartcan.appfactory.vm;

import java.util.HashMap;
import java.util.Map;

/**
 * The handlers of the uri schemes.
 */
public class ProtocolManager {

    private final Map<String, IResourceProtocol> mProtocols = new HashMap<String, IResourceProtocol>();

    public synchronized void registerProtocol(String protocol, IResourceProtocol resourceProtocol) {
        mProtocols.put(protocol, resourceProtocol);
    }

    public synchronized IResourceProtocol getProtocol(String protocol) {
        return mProtocols.get(protocol);
    }
}
