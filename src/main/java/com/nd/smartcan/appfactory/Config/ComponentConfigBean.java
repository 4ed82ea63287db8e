package com.nd.smartcan.appfactory.Config;

import java.util.Collections;
import java.util.Map;

/**
 * The properties of one component's service entry, or of one page.
 */
public class ComponentConfigBean {

    private final Map<String, Object> mProperties;

    public ComponentConfigBean(Map<String, Object> properties) {
        // A null map becomes an empty, read-only one, so the getters never need a null check.
        mProperties = properties == null ? Collections.<String, Object>emptyMap() : properties;
    }

    /**
     * @return the property as text, or the default when it is absent
     */
    public String getProperty(String key, String defaultValue) {
        Object value = mProperties.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    /**
     * @return the property as a boolean, or the default when it is absent
     */
    public boolean getPropertyBool(String key, boolean defaultValue) {
        Object value = mProperties.get(key);
        // Any text other than "true", in any case, reads as false. For example, "yes" gives false,
        // not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
    }

    public Map<String, Object> getProperties() {
        return mProperties;
    }
}
