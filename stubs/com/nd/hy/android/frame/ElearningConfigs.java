// Stand-in for the maker's e-learning configs library. The real one fetches the app key from the
// configs service; here no key service exists, so the synchronously known key stays empty.
package com.nd.hy.android.frame;

import com.nd.smartcan.appfactory.component.ComponentBase;

public class ElearningConfigs {

    public static void init(ComponentBase componentBase) {
    }

    public static String getSyncAppKey() {
        return "";
    }
}
