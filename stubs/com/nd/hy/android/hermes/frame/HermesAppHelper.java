// Stand-in for the maker's page-frame library: a module's app helper, created once with the app
// context and destroyed with the module.
package com.nd.hy.android.hermes.frame;

import android.content.Context;

import com.nd.hy.android.hermes.frame.base.AppContextUtil;

public class HermesAppHelper {

    public HermesAppHelper() {
    }

    public void create(Context context) {
        onInitialize(context);
        afterCreate();
    }

    public void destroy() {
        onDestroy();
    }

    protected void onInitialize(Context ctx) {
        AppContextUtil.setContext(ctx);
    }

    protected void afterCreate() {
    }

    protected void onDestroy() {
    }
}
