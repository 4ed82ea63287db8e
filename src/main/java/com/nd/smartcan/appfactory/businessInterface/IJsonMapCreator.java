package com.nd.smartcan.appfactory.businessInterface;

import java.util.Map;

/**
 * A generated configuration file that builds its tree as a map.
 */
public interface IJsonMapCreator {
    /**
     * Needs a public no-argument constructor, because ConfigManager creates it by reflection.
     */
    Map<String, Object> createMap();
}
