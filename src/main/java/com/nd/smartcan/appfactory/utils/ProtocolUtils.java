package com.nd.smartcan.appfactory.utils;

import com.nd.smartcan.appfactory.component.ComponentBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the app-factory protocol.
 */
public class ProtocolUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * @return the component id, namespace "." name
     */
    public static String getComId(String namespace, String name) {
        // A null part shows up as "null", so getComId(null, "x") gives "null.x".
        return namespace + "." + name;
    }

    /**
     * @return whether a class between the given one and ComponentBase declares the no-argument method
     */
    public static boolean isOverrideComponentBase(Class cls, String methodName) {
        // The walk stops before ComponentBase, so its own defaults never count as overrides. Only
        // no-argument methods are matched, of any visibility.
        for (Class c = cls; c != null && c != ComponentBase.class; c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod(methodName);
                return true;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return false;
    }

    /**
     * @return the performance record of one init step of a component
     */
    public static Map<String, Object> getPerInfo(String method, String comId, boolean isMainThread, String beginMillis) {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("method", method);
        info.put("component", comId);
        info.put("isMainThread", isMainThread);
        info.put("begin", beginMillis);
        // beginMillis must be a decimal millisecond timestamp, or parseLong throws. For example,
        // begin "1000" read at 1250 gives a cost of 250.
        info.put("cost", System.currentTimeMillis() - Long.parseLong(beginMillis));
        return info;
    }
}
