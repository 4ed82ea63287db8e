/*
 * Keeps components by id in registration order and serves "cmp" page uris, whose plugin is the
 * component id. A lookup that misses is handed to LazyInitUtils, which may create the component.
 * Opening a page either lets the component open it itself or starts the activity it describes. The
 * map methods are synchronized on this manager.
 */
package com.nd.smartcan.appfactory.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.appfactory.lazyInit.LazyInitUtils;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.IResourceProtocol;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "cmp" protocol: holds the components by id and opens their pages.
 */
public class ComponentManager implements IResourceProtocol {

    private static final String TAG = "ComponentManager";

    /**
     * Set once the components created at start have been initialised.
     */
    public static volatile boolean isInitFinished = false;

    private final Map<String, ComponentBase> mComponents = new LinkedHashMap<String, ComponentBase>();

    private volatile MapScriptable mLoginEventParam;

    /**
     * Registers the component under the id; a null component is not kept.
     */
    public synchronized void registerComponent(String comId, ComponentBase component) {
        if (comId != null && component != null) {
            // Registering an id again replaces the earlier component while keeping its original
            // position in the order.
            mComponents.put(comId, component);
        }
    }

    /**
     * @return the registered component, without creating it
     */
    public synchronized ComponentBase getComponentWithoutInit(String comId) {
        return mComponents.get(comId);
    }

    /**
     * @return the registered component, created and initialised first when the config has it
     */
    public ComponentBase getComponent(String comId) {
        ComponentBase component = getComponentWithoutInit(comId);
        // The result of LazyInitUtils.initComponent is returned as is, so this can still be null.
        return component != null ? component : LazyInitUtils.initComponent(comId);
    }

    public synchronized List<ComponentBase> getComponents() {
        // This returns a copy, so callers can iterate without holding the lock while components
        // register.
        return new ArrayList<ComponentBase>(mComponents.values());
    }

    public MapScriptable getLoginEventParam() {
        return mLoginEventParam;
    }

    public void setLoginEventParam(MapScriptable loginEventParam) {
        mLoginEventParam = loginEventParam;
    }

    @Override
    public boolean goPage(Context context, PageUri pageUri) {
        ComponentBase component = getComponent(pageUri.getPlugin());
        if (component == null) {
            Logger.w(TAG, "no component for page " + pageUri);
            return false;
        }
        PageWrapper page = component.getPage(context, pageUri);
        if (page == null) {
            // When the component supplies no page, it opens the page itself, and this counts as
            // opened.
            component.goPage(context, pageUri);
            return true;
        }
        Intent intent = page.getIntent();
        if (intent == null) {
            intent = new Intent().setClassName(context, page.getClassName());
        }
        if (!(context instanceof Activity)) {
            // Android requires this flag when starting an activity from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
