/*
 * Turns system happenings into component events sent through triggerEventAsync: network changes,
 * login, logout and app switches. afterInit posts a Runnable to the UI handler that registers a
 * network listener 2000 ms later. The fields registration and listener carry that pending task and
 * that listener over to onDestroy, which cancels the one and unregisters the other.
 */
package com.nd.smartcan.appfactory.defaultfactorybusiness;

import android.content.Context;
import android.util.Log;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.smartcan.frame.util.NetWorkMonitor;

public final class SystemEventCom extends ComponentBase {

    @Override
    public void onInit() {

    }

    private NetWorkMonitor.INetWorkStatusChangeListener listener;

    private Runnable registration;

    @Override
    public void afterInit() {
        // The Runnable is stored in registration as it is posted, so onDestroy can cancel it
        // before it runs.
        AppFactory.instance().getUiHandler().postDelayed(registration = new Runnable() {
            @Override
            public void run() {
                listener = new NetWorkMonitor.INetWorkStatusChangeListener() {
                    @Override
                    public void onNetWorkChange(boolean bConnect) {
                        // Network changes are dropped until AppFactory reports itself initialized.
                        if (!AppFactory.instance().isInited()) {
                            return;
                        }
                        MapScriptable<String, Boolean> data = new MapScriptable();
                        // Receivers read the connection state under this key as a Boolean.
                        data.put("key_is_network_connection", bConnect);

                        triggerEventAsync(getContext(), "android.net.conn.CONNECTIVITY_CHANGE", data);
                        Log.i("scj", "性能测试 onNetWorkChange " + bConnect);
                    }
                };
                NetWorkMonitor.instance().registerNetWorkStatusChangeInform(listener);
            }
        }, 2000);

    }

    @Override
    public void onDestroy() {
        // Within the 2000 ms delay the listener is still null, and the delayed registration is dropped.
        AppFactory.instance().getUiHandler().removeCallbacks(registration);
        NetWorkMonitor.instance().unRegisterNetWorkStatusChangeInform(listener);
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {

    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return null;
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener callBackListener) {

    }

    /**
     * The login event is sent 2000 ms later on the UI handler, using the component's own context
     * from getContext.
     */
    public void sentLoginEvent(Context context, final MapScriptable data) {
        AppFactory.instance().getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                triggerEventAsync(getContext(), "KEY_ADAPTER_LONIN_EVENT", data);
            }
        }, 2000);
    }

    /**
     * Unlike login, logout is sent at once.
     */
    public void sentLogOutEvent(Context context, MapScriptable data) {
        triggerEventAsync(getContext(), "KEY_ADAPTER_LONIN_OUT_EVENT", data);
    }

    /**
     * The reason string goes to receivers under the key "reason".
     */
    public void onSwitchAppAsync(Context context, String reason) {
        MapScriptable data = new MapScriptable();
        data.put("reason", reason);
        triggerEventAsync(getContext(), "event_system_home_on_click", data);
    }

}
