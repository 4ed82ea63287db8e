// Stand-in for the maker's frame library network monitor: tells its listeners when the system reports
// a connectivity change.
package com.nd.smartcan.frame.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class NetWorkMonitor {

    public interface INetWorkStatusChangeListener {
        void onNetWorkChange(boolean bConnect);
    }

    private static final NetWorkMonitor INSTANCE = new NetWorkMonitor();

    private final List<INetWorkStatusChangeListener> mListeners = new ArrayList<INetWorkStatusChangeListener>();

    private Context mReceiving;

    public static NetWorkMonitor instance() {
        return INSTANCE;
    }

    public synchronized void registerNetWorkStatusChangeInform(INetWorkStatusChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        Context context = AppContextUtils.getContext();
        if (context != null && context != mReceiving) {
            mReceiving = context;
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    notifyChange(info != null && info.isConnected());
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void unRegisterNetWorkStatusChangeInform(INetWorkStatusChangeListener listener) {
        mListeners.remove(listener);
    }

    private void notifyChange(boolean connected) {
        List<INetWorkStatusChangeListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<INetWorkStatusChangeListener>(mListeners);
        }
        for (INetWorkStatusChangeListener listener : listeners) {
            listener.onNetWorkChange(connected);
        }
    }
}
