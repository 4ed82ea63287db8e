/*
 * Exercises AppFactory once the app has started under Robolectric: component entries read from
 * config, lazy creation of a component on its first getComponent, page routing through goPage,
 * config lookups, and system events delivered to components. PageComponent records every lifecycle
 * call, page request and event in its calls list, so tests assert on what reached it;
 * SlowComponent delays its init to test a creation that two threads race for. Before each test the
 * factory's task executor is swapped for one that runs tasks on the calling thread. Tests add
 * components by appending a ComponentEntry to the factory's entry list and then asking for the id
 * namespace.name.
 */
package com.nd.smartcan.appfactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.nd.sdp.uc.ui.activity.LoginActivity;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.component.ComponentEntry;
import com.nd.smartcan.appfactory.defaultfactorybusiness.SystemEventCom;
import com.nd.smartcan.appfactory.demo.LauncherActivity;
import com.nd.smartcan.appfactory.lazyInit.LazyInitUtils;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppFactoryTest {

    /** A component as a module writes one: it answers a page and records what reaches it. */
    public static class PageComponent extends ComponentBase {
        /**
         * Entries are appended in arrival order as text such as "goPage detail/x#y" or "event
         * param", so tests can compare the whole list or search it.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Last parameter given to loginInEvent; null until a login event reaches this component.
         */
        MapScriptable login;

        @Override
        public void onInit() {
            calls.add("onInit");
        }

        @Override
        public void afterInit() {
            calls.add("afterInit");
        }

        @Override
        public void goPage(Context context, PageUri pageUri) {
            calls.add("goPage " + pageUri.getPageName());
        }

        @Override
        public PageWrapper getPage(Context context, PageUri pageUri) {
            // Only the page named list is answered, with a wrapper for LauncherActivity; null for
            // any other page, which the routing test uses to make the factory call goPage on the
            // component instead.
            return "list".equals(pageUri.getPageName()) ? new PageWrapper(LauncherActivity.class.getName(), pageUri) : null;
        }

        @Override
        public MapScriptable receiveEvent(Context context, String event, MapScriptable param) {
            // Event and param are joined by a space, and a null param prints as null, e.g.
            // "KEY_ADAPTER_LONIN_OUT_EVENT null".
            calls.add(event + " " + param);
            return null;
        }

        @Override
        public void loginInEvent(MapScriptable param) {
            login = param;
        }
    }

    /** A component whose init takes a while. */
    public static class SlowComponent extends PageComponent {
        @Override
        public void onInit() {
            try {
                // 300 ms is long enough that a second getComponent made 100 ms later finds this
                // init still running.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Rethrown unchecked because onInit declares no checked exception.
                throw new IllegalStateException(e);
            }
            super.onInit();
        }
    }

    /**
     * The app's start has already initialised this instance before any test runs, as the first
     * test checks.
     */
    private final AppFactory factory = AppFactory.instance();

    @Before
    public void inlineTasks() {
        // Tasks run on the calling thread, so work handed to the executor is done before the
        // factory call returns.
        factory.getApfConfig().mTaskExecutor = Runnable::run;
    }

    private PageComponent addLazyComponent(String name) {
        ComponentEntry entry = new ComponentEntry();
        entry.mNamespace = "test";
        entry.mName = name;
        entry.mEntryClass = PageComponent.class.getName();
        // The lazy_init_android flag set to the string "true" marks the entry lazy.
        entry.mPropertyMap = Collections.<String, Object>singletonMap("lazy_init_android", "true");
        factory.getComponentEntries().add(entry);
        // Confirms the component does not exist yet, so the getComponent below is the call that
        // creates it.
        assertFalse(LazyInitUtils.isComponentInit("test." + name));
        return (PageComponent) factory.getComponent("test." + name);
    }

    @Test
    public void startLoadsConfigAndOpensLauncherPage() {
        assertTrue(factory.isInited());
        // 70 components are configured; those with an empty or no Android class are skipped
        assertEquals(50, factory.getComponentEntries().size());
        // The system event component is registered under SYSTEM_EVENT_COM_ID.
        assertTrue(factory.getComponentManager().getComponentWithoutInit(AppFactory.SYSTEM_EVENT_COM_ID) instanceof SystemEventCom);
        assertEquals("cmp://com.nd.sdp.uc_component/login", factory.getConfigManager().getAppConfig("launcher"));
        // the launcher opens the config's launcher page and closes
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        // The next activity started is LoginActivity, the class behind the configured launcher
        // uri.
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // a configured id is known even when its class is not in this build
        assertTrue(LazyInitUtils.isComponentExists("com.nd.sdp.uc_component"));
        assertFalse(LazyInitUtils.isComponentExists("no.such"));
    }

    @Test
    public void lazyComponentIsCreatedOnFirstUseWithItsLifecycleAndLogin() {
        MapScriptable<String, Object> login = new MapScriptable<>();
        login.put("uid", 7L);
        // The login param is set before the component exists; its creation must hand the same
        // object to loginInEvent.
        factory.getComponentManager().setLoginEventParam(login);
        PageComponent component = addLazyComponent("lazy");
        // First use runs onInit and then afterInit, one call each.
        assertEquals(Arrays.asList("onInit", "afterInit"), component.calls);
        assertEquals("test.lazy", component.getId());
        assertSame(RuntimeEnvironment.getApplication(), component.getContext());
        assertSame(login, component.login);
        assertTrue(LazyInitUtils.isComponentInit("test.lazy"));
        // A second lookup returns the same instance rather than building another.
        assertSame(component, factory.getComponent("test.lazy"));
        // An id with no entry gives null.
        assertNull(factory.getComponent("test.unconfigured"));
    }

    @Test
    public void componentInitInAnotherThreadIsAwaited() throws Exception {
        ComponentEntry entry = new ComponentEntry();
        entry.mNamespace = "test";
        entry.mName = "slow";
        entry.mEntryClass = SlowComponent.class.getName();
        factory.getComponentEntries().add(entry);
        // This thread starts creating the slow component, and the main thread asks for it 100 ms
        // later, inside the 300 ms init.
        Thread first = new Thread(() -> factory.getComponent("test.slow"));
        first.start();
        Thread.sleep(100);
        PageComponent component = (PageComponent) factory.getComponent("test.slow");
        // The main thread's call returns only after both init steps, and each ran once.
        assertEquals("[onInit, afterInit]", component.calls.toString());
        first.join();
    }

    @Test
    public void lazyAndEagerSplit() {
        // An empty list gives null, not an empty map.
        assertNull(LazyInitUtils.getLazyInitOrNotComponents(new ArrayList<ComponentEntry>()));
        List<ComponentEntry> entries = new ArrayList<>();
        // Each row is a property key and value, and the value also becomes the entry name; the
        // first row gets no property map at all.
        Object[][] props = {{null, null}, {"lazy_init", "TRUE"}, {"lazy_init_android", true}, {"lazy_init", "false"}, {"lazy_init", "yes"}};
        for (Object[] p : props) {
            ComponentEntry entry = new ComponentEntry();
            entry.mName = String.valueOf(p[1]);
            if (p[0] != null) {
                Map<String, Object> map = new HashMap<>();
                map.put((String) p[0], p[1]);
                entry.mPropertyMap = map;
            }
            entries.add(entry);
        }
        // A null entry is accepted and lands in neither list.
        entries.add(null);
        Map<String, List<ComponentEntry>> split = LazyInitUtils.getLazyInitOrNotComponents(entries);
        // Lazy are lazy_init "TRUE" (case ignored) and lazy_init_android Boolean true; eager are
        // no map, "false", and "yes", which does not count as true.
        assertEquals(Arrays.asList(entries.get(1), entries.get(2)), split.get("true"));
        assertEquals(Arrays.asList(entries.get(0), entries.get(3), entries.get(4)), split.get("false"));
    }

    @Test
    public void routingBranches() {
        Context app = RuntimeEnvironment.getApplication();
        PageComponent component = addLazyComponent("pages");
        // a page the component answers is started, as a new task from the app context
        assertTrue(factory.goPage(app, "cmp://test.pages/list?k=a%20b"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), started.getComponent().getClassName());
        // The app context is not an activity, so starting from it needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // else the component opens it itself
        assertTrue(factory.goPage(app, "cmp://test.pages/detail/x#y?id=1"));
        // The page name keeps the path and the # part after the component id: "detail/x#y".
        assertEquals("goPage detail/x#y", component.calls.get(component.calls.size() - 1));
        // a route to a local page, and an unknown component, are refused
        assertFalse(factory.goPage(app, "cmp://com.nd.social.notice/feedBack"));
        assertFalse(factory.goPage(app, "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab"));
        // getParamHaveURLDecoder decodes %20 to a space.
        assertEquals("a b", new PageUri("cmp://test.pages/list?k=a%20b").getParamHaveURLDecoder("k"));
    }

    @Test
    public void componentsReadServiceAndPageProperties() {
        ComponentBase component = addLazyComponent("props");
        // A missing property returns the default passed in.
        assertEquals("", component.getComponentConfigBean().getProperty("absent", ""));
        assertEquals("http://auxo-open-course-gateway.edu.web.svc.example",
                factory.getConfigManager().getComponentConfigBean("com.nd.sdp.component.open-courses")
                        .getProperty("eopencourses_host", null));
        // The chat page config sets im_flash_chat_enable to false, overriding the default of true.
        assertFalse(factory.getConfigManager().getPageConfigBean("cmp://com.nd.social.im/chat")
                .getPropertyBool("im_flash_chat_enable", true));
        assertNotNull(component.getEnvironment());
        assertNotNull(factory.getUiHandler());
    }

    @Test
    public void systemEventsReachComponents() {
        PageComponent component = addLazyComponent("events");
        SystemEventCom events = (SystemEventCom) factory.getComponent(AppFactory.SYSTEM_EVENT_COM_ID);
        MapScriptable<String, Object> data = new MapScriptable<>();
        data.put("uid", 7L);
        // The login event is not delivered at once; it arrives only after the main looper runs its
        // posted work, here idled forward 2 seconds.
        events.sentLoginEvent(null, data);
        assertFalse(component.calls.contains("KEY_ADAPTER_LONIN_EVENT {uid=7}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(component.calls.contains("KEY_ADAPTER_LONIN_EVENT {uid=7}"));
        // Logout, home and connectivity events reach components once the main looper is idled.
        events.sentLogOutEvent(null, null);
        events.onSwitchAppAsync(null, "home");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(component.calls.contains("KEY_ADAPTER_LONIN_OUT_EVENT null"));
        assertTrue(component.calls.contains("event_system_home_on_click {reason=home}"));
        // The list is the failure message, so a miss shows everything that did arrive.
        assertTrue(component.calls.toString(), component.calls.contains("android.net.conn.CONNECTIVITY_CHANGE {key_is_network_connection=true}"));
    }
}
