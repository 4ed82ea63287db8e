/*
 * Loads the generated configuration classes once in the constructor and serves lookups from the
 * kept maps afterwards. Each generated class is found by name and asked for a map or a list. A
 * class that is missing or of the wrong type yields an empty collection, so the lookups return
 * defaults instead of failing.
 */
package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the generated configuration classes {@code com.nd.smartcan.appfactory.generate.G_*}: the app
 * config (G_app_config, with G_app_app behind it), the service properties, the pages of the default
 * language and the routes.
 */
public class ConfigManager implements IConfigManager {

    private static final String TAG = "ConfigManager";

    private static final String GENERATED_CLASS_PREFIX = "com.nd.smartcan.appfactory.generate.G_";

    private final Map<String, Object> mAppConfig;

    private final Map<String, Object> mPages;

    private final Map<String, Object> mRoutes;

    private final Map<String, ComponentConfigBean> mServices = new HashMap<String, ComponentConfigBean>();

    public ConfigManager() {
        Map<String, Object> appConfig = createMap("app_config");
        // A missing app_config also yields an empty map, so both "missing" and "empty" fall back
        // to app_app.
        mAppConfig = appConfig.isEmpty() ? createMap("app_app") : appConfig;
        mRoutes = createMap("app_routes");
        // language_default may be a plain string or a map holding "default". For example, "zh-CN"
        // becomes "zhCN_pages_pages". When the value is absent, the name becomes
        // "null_pages_pages".
        Object language = mAppConfig.get("language_default");
        if (language instanceof Map) {
            language = ((Map<?, ?>) language).get("default");
        }
        mPages = createMap(String.valueOf(language).replace("-", "") + "_pages_pages");
        for (Object service : createList("app_service")) {
            Map<?, ?> serviceMap = (Map<?, ?>) service;
            Map<?, ?> component = (Map<?, ?>) serviceMap.get("component");
            // The key is the component id "namespace.name"; a later service entry with the same id
            // replaces an earlier one.
            mServices.put(ProtocolUtils.getComId((String) component.get("namespace"), (String) component.get("name")),
                    new ComponentConfigBean(castMap(serviceMap.get("properties"))));
        }
    }

    @Override
    public ProtocolConstant.ENV_TYPE getEnvironment() {
        // The build's configuration is a release one: it runs against the formal environment.
        return ProtocolConstant.ENV_TYPE.FORMAL;
    }

    @Override
    public ComponentConfigBean getComponentConfigBean(String comId) {
        ComponentConfigBean bean = mServices.get(comId);
        // Unknown ids get an empty bean rather than null, so callers can read properties with
        // defaults directly.
        return bean == null ? new ComponentConfigBean(null) : bean;
    }

    @Override
    public ComponentConfigBean getPageConfigBean(String pageKey) {
        Map<String, Object> page = castMap(mPages.get(pageKey));
        // A missing or non-map page, or missing properties, give an empty bean.
        return new ComponentConfigBean(page == null ? null : castMap(page.get("properties")));
    }

    @Override
    public Object getAppConfig(String key) {
        return mAppConfig.get(key);
    }

    /**
     * @return the page uri the routes send the uri to, or the uri itself
     */
    public String getRoute(String pageUri) {
        Object route = mRoutes.get(pageUri);
        // A route value that is not a String is ignored, and the uri is kept.
        return route instanceof String ? (String) route : pageUri;
    }

    /**
     * @return the generated component list
     */
    public List<Object> getComponentList() {
        return createList("app_components");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    private static Map<String, Object> createMap(String name) {
        Object creator = newCreator(name);
        return creator instanceof IJsonMapCreator ? ((IJsonMapCreator) creator).createMap()
                : Collections.<String, Object>emptyMap();
    }

    private static List<Object> createList(String name) {
        Object creator = newCreator(name);
        return creator instanceof IJsonListCreator ? ((IJsonListCreator) creator).createList()
                : Collections.emptyList();
    }

    private static Object newCreator(String name) {
        try {
            // This needs a public no-argument constructor. Any exception is logged and turns into
            // null, which the callers map to an empty collection.
            return Class.forName(GENERATED_CLASS_PREFIX + name).newInstance();
        } catch (Exception e) {
            Logger.w(TAG, "no generated config " + name + ": " + e);
            return null;
        }
    }
}
