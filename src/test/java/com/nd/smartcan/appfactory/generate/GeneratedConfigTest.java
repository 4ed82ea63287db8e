/*
 * Checks the generated config classes against the values the app start reads: the launcher uri in
 * the app config, the open-courses entry at index 61 of the component list with its Android class,
 * the login page's auto_login property in the zh-CN page map, and one route redirect.
 */
package com.nd.smartcan.appfactory.generate;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class GeneratedConfigTest {

    @Test
    public void configTreesHoldWhatTheStartReads() {
        Map<String, Object> config = new G_app_config().createMap();
        assertEquals("cmp://com.nd.sdp.uc_component/login", config.get("launcher"));

        List<Object> components = new G_app_components().createList();
        Map<?, ?> openCourses = (Map<?, ?>) components.get(61);
        assertEquals("open-courses", ((Map<?, ?>) openCourses.get("component")).get("name"));
        assertEquals("com.nd.sdp.android.opencourses.OpenCoursesComponent",
                ((Map<?, ?>) openCourses.get("native-android")).get("class"));

        Map<?, ?> login = (Map<?, ?>) new G_zhCN_pages_pages().createMap().get("cmp://com.nd.sdp.uc_component/login");
        assertEquals("login", login.get("page_name"));
        // Page properties are held as strings, so auto_login is "true" and not a Boolean.
        assertEquals("true", ((Map<?, ?>) login.get("properties")).get("auto_login"));

        assertEquals("cmp://com.nd.hy.elearning/forcestudy",
                new G_app_routes().createMap().get("cmp://com.nd.hy.elearning/main"));
    }
}
