// Stand-in for the maker's commons library event bus: named events, each handed to the receivers
// registered for its name.
package com.nd.hy.android.commons.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {

    public interface Receiver {
        void onEvent(String name, Object data);
    }

    private static final Map<String, List<Receiver>> RECEIVERS = new HashMap<String, List<Receiver>>();

    public static synchronized void register(String name, Receiver receiver) {
        List<Receiver> list = RECEIVERS.get(name);
        if (list == null) {
            list = new ArrayList<Receiver>();
            RECEIVERS.put(name, list);
        }
        list.add(receiver);
    }

    public static synchronized void unregister(String name, Receiver receiver) {
        List<Receiver> list = RECEIVERS.get(name);
        if (list != null) {
            list.remove(receiver);
        }
    }

    public static void postEvent(String name) {
        postEvent(name, null);
    }

    public static void postEvent(String name, Object data) {
        List<Receiver> list;
        synchronized (EventBus.class) {
            list = RECEIVERS.containsKey(name) ? new ArrayList<Receiver>(RECEIVERS.get(name)) : new ArrayList<Receiver>();
        }
        for (Receiver receiver : list) {
            receiver.onEvent(name, data);
        }
    }
}
