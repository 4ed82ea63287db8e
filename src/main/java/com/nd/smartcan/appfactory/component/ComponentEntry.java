package com.nd.smartcan.appfactory.component;

import java.util.Map;

/**
 * One component of the configuration: its id parts, its Android class and its properties.
 */
public class ComponentEntry {

    public String mNamespace;

    public String mName;

    public String mEntryClass;

    /**
     * Null when the configuration item has no "properties".
     */
    public Map<String, Object> mPropertyMap;
}
