// Stand-in for the maker's frame library: the app-wide arguments (service base urls) that fill the
// ${name} placeholders of request urls.
package com.nd.smartcan.frame.dao;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalHttpConfig {

    private static final Map<String, String> ARGUMENTS = new ConcurrentHashMap<String, String>();

    public static void bindArgument(String name, String value) {
        if (value == null) {
            ARGUMENTS.remove(name);
        } else {
            ARGUMENTS.put(name, value);
        }
    }

    /**
     * @return the bound value, or null
     */
    public static String getArgument(String name) {
        return ARGUMENTS.get(name);
    }
}
