/*
 * Builds the app from its generated configuration. init() reads the component list, registers the
 * "cmp" protocol and the system event component, and creates every non-lazy component. It then
 * waits a bounded time for blocking init tasks, tracked as numbered seps that components acquire
 * and release, and only afterwards marks itself initialised. After that, goPage() routes a uri and
 * hands it to the handler of its scheme, and triggerEventAsync() runs one executor task per
 * registered component.
 */
package com.nd.smartcan.appfactory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nd.smartcan.appfactory.Config.ConfigManager;
import com.nd.smartcan.appfactory.Config.IConfigManager;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.component.ComponentManager;
import com.nd.smartcan.appfactory.defaultfactorybusiness.SystemEventCom;
import com.nd.smartcan.appfactory.lazyInit.LazyInitUtils;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.utils.ProtocolUtils;
import com.nd.smartcan.appfactory.vm.IResourceProtocol;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.ProtocolManager;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app-factory core: loads the generated configuration, creates the components, routes page uris
 * to them and hands events on.
 */
public class AppFactory {

    private static final String TAG = "AppFactory";

    /**
     * The id the default system event component is registered under.
     */
    public static final String SYSTEM_EVENT_COM_ID = "com.nd.smartcan.appfactory.system_event";

    /**
     * This is the upper bound init() waits for outstanding blocking tasks; after it, init finishes
     * whether or not they were released.
     */
    private static final long INITIAL_TASK_TIMEOUT_MS = 10000;

    private static final AppFactory INSTANCE = new AppFactory();

    private final AppFactoryConfig mApfConfig = new AppFactoryConfig();

    private final ProtocolManager mProtocolManager = new ProtocolManager();

    /**
     * These are the seps still outstanding. The set is also the lock and monitor for mNextTaskSep,
     * so acquire, release and wait must all synchronize on it.
     */
    private final Set<Integer> mInitialTasks = new HashSet<Integer>();

    private int mNextTaskSep;

    private Context mApplicationContext;

    private Handler mUiHandler;

    private ConfigManager mConfigManager;

    private List<ComponentEntry> mComponentEntries = new ArrayList<ComponentEntry>();

    /**
     * This is volatile so other threads see the flag once init() sets it, at the very end.
     */
    private volatile boolean mInited;

    public static AppFactory instance() {
        return INSTANCE;
    }

    /**
     * Loads the configuration, creates the components that are not lazy and marks the core initialised.
     */
    public void init(Context context) {
        // Both flags are reset first, so that while a repeated init() is running the core reads as
        // unfinished.
        ComponentManager.isInitFinished = false;
        mInited = false;
        mApplicationContext = context.getApplicationContext();
        mUiHandler = new Handler(Looper.getMainLooper());
        mConfigManager = new ConfigManager();
        mComponentEntries = readComponentEntries(mConfigManager.getComponentList());
        ComponentManager componentManager = new ComponentManager();
        // "cmp" is registered before any component is created, because getComponentManager() looks
        // the manager up through this protocol.
        mProtocolManager.registerProtocol("cmp", componentManager);

        SystemEventCom systemEventCom = new SystemEventCom();
        systemEventCom.setContext(mApplicationContext);
        systemEventCom.setId(SYSTEM_EVENT_COM_ID);
        // The system event component is registered and given both init calls before any configured
        // component exists, so it also receives events sent during their init.
        componentManager.registerComponent(SYSTEM_EVENT_COM_ID, systemEventCom);
        systemEventCom.onInit();
        systemEventCom.afterInit();

        Map<String, List<ComponentEntry>> split = LazyInitUtils.getLazyInitOrNotComponents(mComponentEntries);
        if (split != null) {
            // The split is keyed by Boolean strings, and "false" holds the eager components. When
            // the split is null, no component is created at start.
            for (ComponentEntry entry : split.get(Boolean.FALSE.toString())) {
                LazyInitUtils.initComponent(ProtocolUtils.getComId(entry.mNamespace, entry.mName));
            }
        }
        // This waits only for seps acquired so far, which covers those taken by the eager
        // components above.
        waitInitialTasks();
        ComponentManager.isInitFinished = true;
        mInited = true;
        Logger.i(TAG, "app factory initialised, " + mComponentEntries.size() + " components configured");
    }

    /**
     * Items without a non-empty "native-android" class are skipped. For example, { component:
     * {namespace "a", name "b"}, native-android: {class "x.Y"} } yields an entry with the id parts
     * a/b and the class x.Y.
     */
    private static List<ComponentEntry> readComponentEntries(List<Object> components) {
        List<ComponentEntry> entries = new ArrayList<ComponentEntry>();
        for (Object item : components) {
            Map<?, ?> map = (Map<?, ?>) item;
            Object android = map.get("native-android");
            Object entryClass = android instanceof Map ? ((Map<?, ?>) android).get("class") : null;
            if (!(entryClass instanceof String) || ((String) entryClass).isEmpty()) {
                continue;
            }
            Map<?, ?> component = (Map<?, ?>) map.get("component");
            ComponentEntry entry = new ComponentEntry();
            entry.mNamespace = (String) component.get("namespace");
            entry.mName = (String) component.get("name");
            entry.mEntryClass = (String) entryClass;
            @SuppressWarnings("unchecked")
            Map<String, Object> properties = (Map<String, Object>) map.get("properties");
            entry.mPropertyMap = properties;
            entries.add(entry);
        }
        return entries;
    }

    /**
     * Opens a page: applies the routes, then hands the uri to the handler of its protocol.
     *
     * @return whether a handler opened it
     */
    public boolean goPage(Context context, String pageUrl) {
        // The routes match only the exact uri string; when nothing matches, the uri is used as
        // given.
        String routed = mConfigManager.getRoute(pageUrl);
        PageUri pageUri = new PageUri(routed);
        IResourceProtocol protocol = mProtocolManager.getProtocol(pageUri.getProtocol());
        if (protocol == null) {
            Logger.w(TAG, "no handler for page " + routed);
            return false;
        }
        return protocol.goPage(context, pageUri);
    }

    /**
     * Hands an event to every registered component on the task executor.
     */
    public void triggerEventAsync(final Context context, final String event, final MapScriptable param) {
        // The component list is a copy, so components registered during delivery miss this event.
        // Each component gets its own task, so the delivery order is not fixed.
        for (final ComponentBase component : getComponentManager().getComponents()) {
            mApfConfig.mTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    component.receiveEvent(context, event, param);
                }
            });
        }
    }

    /**
     * @return the registered component, created first when it is configured and lazy; null when absent
     */
    public ComponentBase getComponent(String comId) {
        return getComponentManager().getComponent(comId);
    }

    public ComponentManager getComponentManager() {
        return (ComponentManager) mProtocolManager.getProtocol("cmp");
    }

    public int acquireInitialTaskSep(String comId) {
        synchronized (mInitialTasks) {
            // The pre-increment under the lock gives unique seps starting at 1.
            int sep = ++mNextTaskSep;
            mInitialTasks.add(sep);
            Logger.i(TAG, "init task " + sep + " of " + comId);
            return sep;
        }
    }

    public void releaseInitailTaskSep(int sep) {
        synchronized (mInitialTasks) {
            mInitialTasks.remove(sep);
            // This wakes waitInitialTasks so it can recheck whether the set has emptied.
            mInitialTasks.notifyAll();
        }
    }

    /**
     * Waits, for a bounded time, until the init-with-block tasks of the components have run.
     */
    private void waitInitialTasks() {
        // The deadline is fixed once, so wakeups and spurious returns don't extend the total wait.
        // For example, if the last sep is released at 3 s, the wait ends then; if it is never
        // released, the wait ends at 10 s.
        long end = System.currentTimeMillis() + INITIAL_TASK_TIMEOUT_MS;
        synchronized (mInitialTasks) {
            long left;
            while (!mInitialTasks.isEmpty() && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    mInitialTasks.wait(left);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the wait abandoned; init() still goes on
                    // to mark itself finished.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public List<ComponentEntry> getComponentEntries() {
        return mComponentEntries;
    }

    public AppFactoryConfig getApfConfig() {
        return mApfConfig;
    }

    public IConfigManager getConfigManager() {
        return mConfigManager;
    }

    public ProtocolManager getProtocolManager() {
        return mProtocolManager;
    }

    public Handler getUiHandler() {
        return mUiHandler;
    }

    public boolean isInited() {
        return mInited;
    }
}
