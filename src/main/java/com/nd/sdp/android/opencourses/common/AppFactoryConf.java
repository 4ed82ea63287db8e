/*
 * Holds process-wide configuration in static fields. It keeps an app key that falls back to the
 * ElearningConfigs sync key when unset or empty, a cached flag telling whether the el-vr-language
 * component is set to the VrLanLearn scene, and a write-once single-component flag. The object
 * from build() carries no state of its own, so destroy() clears only the cached instance and
 * leaves every value in place.
 */
package com.nd.sdp.android.opencourses.common;

import android.text.TextUtils;

import com.nd.hy.android.frame.ElearningConfigs;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;

public class AppFactoryConf {
    private volatile static String appKey = "";
    private volatile static AppFactoryConf appFactoryConf;

    private static Boolean vrLanLearn;
    private static Boolean singleComponent = null;

    private AppFactoryConf() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static AppFactoryConf build() {
        if (null == appFactoryConf) {
            appFactoryConf = new AppFactoryConf();
        }

        return appFactoryConf;
    }

    public static void destroy() {
        AppFactoryConf.appFactoryConf = null;
    }

    /**
     * The key stored by setAppKey, else the sync key of ElearningConfigs.
     */
    public static String getAppKey() {
        return TextUtils.isEmpty(appKey) ? ElearningConfigs.getSyncAppKey() : appKey;
    }

    public static void setAppKey(String appKey) {
        AppFactoryConf.appKey = appKey;
    }

    public static boolean isVrLanLearn() {
        // Computed on the first call and cached. A missing component or any other scene string
        // caches false, and later config changes are not seen.
        if (vrLanLearn == null) {
            ComponentBase componentBase = AppFactory.instance().getComponent("com.nd.sdp.component.el-vr-language");
            if (null != componentBase && componentBase.getComponentConfigBean().getProperty("ele_opencourse_scene_str", "")
                    .equalsIgnoreCase("VrLanLearn")) {
                vrLanLearn = true;
            } else {
                vrLanLearn = false;
            }
        }
        return vrLanLearn;
    }

    public static Boolean getSingleComponent() {
        return singleComponent;
    }

    public static void setSingleComponent(boolean singleComponent) {
        // Write-once: only the first call stores its value, and getSingleComponent() returns null
        // until then.
        if (getSingleComponent() == null) {
            AppFactoryConf.singleComponent = singleComponent;
        }
    }
}
