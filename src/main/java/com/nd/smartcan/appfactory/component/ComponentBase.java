package com.nd.smartcan.appfactory.component;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.ComponentConfigBean;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * A component of the app: the core creates it from the configuration, runs its init steps, routes
 * the pages of its id to it and hands it the app-factory events.
 */
public abstract class ComponentBase {

    private Context mContext;

    private String mId;

    /**
     * Starts as an empty bean, so getComponentConfigBean returns a usable bean before
     * setPropertySource is called.
     */
    private ComponentConfigBean mPropertySource = new ComponentConfigBean(null);

    public abstract void onInit();

    public void afterInit() {
    }

    public void onDestroy() {
    }

    /**
     * Opens the page itself, when {@link #getPage} answers none.
     */
    public abstract void goPage(Context context, PageUri pageUri);

    /**
     * @return the page to start for the uri, or null
     */
    public abstract PageWrapper getPage(Context context, PageUri pageUri);

    /**
     * By default this does nothing and the listener is never called.
     */
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {
    }

    /**
     * An app-factory event sent by the core or another component.
     *
     * @return an answer, or null
     */
    public MapScriptable receiveEvent(Context context, String event, MapScriptable param) {
        // By default every event is ignored.
        return null;
    }

    /**
     * Hands the event to every component, off the calling thread.
     */
    public void triggerEventAsync(Context context, String event, MapScriptable param) {
        // Reaches every registered component, this one included when it is registered.
        AppFactory.instance().triggerEventAsync(context, event, param);
    }

    public boolean enableInitWithBlock() {
        return false;
    }

    public void initWithBlock() {
    }

    public void beforeInitByAsyn() {
    }

    public void afterInitByAsyn() {
    }

    /**
     * The login data of the session, given to a component created after the login.
     */
    public void loginInEvent(MapScriptable param) {
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public ComponentConfigBean getComponentConfigBean() {
        return mPropertySource;
    }

    public void setPropertySource(ComponentConfigBean propertySource) {
        mPropertySource = propertySource;
    }

    /**
     * The same for every component. Call it only after AppFactory.init, because the config manager
     * is null before then.
     */
    public ProtocolConstant.ENV_TYPE getEnvironment() {
        return AppFactory.instance().getConfigManager().getEnvironment();
    }
}
