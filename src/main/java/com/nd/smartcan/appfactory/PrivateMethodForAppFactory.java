package com.nd.smartcan.appfactory;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.commons.util.logger.Logger;

/**
 * Creates components from the class names of the configuration.
 */
public class PrivateMethodForAppFactory {

    private static final String TAG = "PrivateMethodForAppFactory";

    /**
     * @return a new instance of the class, or null when it can't be loaded or is not a component
     */
    public ComponentBase getComponentInstance(String className) {
        try {
            // LinkageError is caught too, so a class that fails to link gives null instead of
            // crashing. A class that is not a ComponentBase fails the cast and also gives null.
            return (ComponentBase) Class.forName(className).newInstance();
        } catch (Exception | LinkageError e) {
            Logger.w(TAG, "组件类无法创建: " + className + " " + e);
            return null;
        }
    }
}
