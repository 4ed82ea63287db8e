package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * The app's generated configuration, as the components read it.
 */
public interface IConfigManager {

    /**
     * Every component reads this through ComponentBase.getEnvironment.
     */
    ProtocolConstant.ENV_TYPE getEnvironment();

    /**
     * @return the service properties of the component, empty when it has none
     */
    ComponentConfigBean getComponentConfigBean(String comId);

    /**
     * @return the properties of the page (its uri, or its page id), empty when it has none
     */
    ComponentConfigBean getPageConfigBean(String pageKey);

    /**
     * @return a value of the app config, or null
     */
    Object getAppConfig(String key);
}
