// Stand-in for the maker's e-learning configs library: reads a server host "<channel>_<key>" from the
// component's service properties, else from those of the shared e-learning configs component.
package com.nd.hy.android.frame.utils;

import com.nd.smartcan.appfactory.AppFactory;

public class EleConfigPropertyUtils {

    private static final String CONFIGS_COMPONENT = "com.nd.sdp.component.elearning-configs";

    public static String getServerHost(String comId, String channel, String key) {
        String name = channel + "_" + key;
        String host = AppFactory.instance().getConfigManager().getComponentConfigBean(comId).getProperty(name, null);
        if (host == null) {
            host = AppFactory.instance().getConfigManager().getComponentConfigBean(CONFIGS_COMPONENT).getProperty(name, null);
        }
        return host;
    }
}
