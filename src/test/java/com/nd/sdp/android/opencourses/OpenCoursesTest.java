/*
 * Runs the open courses module inside Robolectric against the server StandInServer starts, whose
 * base URL the tests control through the system property StandInServer.SETTING. The tests cover
 * component start-up, page routing, the my-courses tabs and paging, and a load restarted after
 * stop. They also cover the tip overlay, the elearning host component, and how HTTP failures
 * become messages. Some tests point the property at their own HttpServer or a closed port, and
 * restoreSetting puts the server's URL back after each test. waitFor and loadedRows poll the main
 * looper because loading is asynchronous.
 */
package com.nd.sdp.android.opencourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.android.module.mutual.MutualComponent;
import com.nd.sdp.android.module.mutual.common.ChannelInfo;
import com.nd.sdp.android.module.mutual.common.Constants;
import com.nd.sdp.android.module.opencourse.R;
import com.nd.sdp.android.opencourses.base.CourseProperty;
import com.nd.sdp.android.opencourses.common.AppFactoryConf;
import com.nd.sdp.android.opencourses.common.DataConfig;
import com.nd.sdp.android.opencourses.service.manager.OpenCourse2Manager;
import com.nd.sdp.android.opencourses.view.my.MyCourseContainerActivity;
import com.nd.sdp.android.opencourses.view.my.MyCourseContainerFragment;
import com.nd.sdp.android.opencourses.view.sample.SampleTestActivity;
import com.nd.sdp.android.opencourses.view.widget.LoadingAndTipView;
import com.nd.sdp.android.opencourses.view.widget.SwipeRefreshLayoutPlus;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OpenCoursesTest {

    /**
     * Kept so restoreSetting can reset the property after a test changes it.
     */
    private static String sServerUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        sServerUrl = System.getProperty(StandInServer.SETTING);
    }

    @After
    public void restoreSetting() {
        System.setProperty(StandInServer.SETTING, sServerUrl);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Polls up to 200 times, advancing fake main-looper time by 50 ms and sleeping 20 ms of real
     * time, then checks once more so a timeout fails with timed out.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of the list (with its footer, if any) once its loading overlay is gone. */
    private static int loadedRows(final View list) throws Exception {
        // The list counts as loaded once the overlay is gone or a tip shows; the tip covers empty
        // lists and errors, whose row count can then be as low as 1.
        waitFor(() -> list.findViewById(R.id.view_loading_and_tip).getVisibility() == View.GONE
                || list.findViewById(R.id.rl_tip).getVisibility() == View.VISIBLE);
        return ((RecyclerView) list.findViewById(R.id.rv_my_list)).getAdapter().getItemCount();
    }

    /**
     * Next activity the application was asked to start, or null; goPage with the application
     * context starts from there.
     */
    private static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void componentStartConfiguresAndInjectsTheDataLayer() {
        assertTrue(AppFactory.instance().getComponent("com.nd.sdp.component.open-courses") instanceof OpenCoursesComponent);
        assertEquals("http://auxo-open-course-gateway.edu.web.svc.example", DataConfig.getInstance().getOpenCourseUrl());
        assertEquals("http://opencourse2-gateway.svc.example", DataConfig.getInstance().getOpenCourse2Url());
        // Start-up must also make OpenCourse2Manager reach the server, which answers status 2 with
        // a total of 3; toBlocking().first() waits for the reply.
        assertEquals(3, new OpenCourse2Manager().getOpenCourseList(0, 20, 2).toBlocking().first().getTotal());
    }

    @Test
    public void routingOpensTheMainAndSampleTestPagesOnly() throws Exception {
        // TAG_ID and TYPE_ID from the query end up in the CourseProperty extra.
        AppFactory.instance().goPage(app(), "cmp://com.nd.sdp.component.open-courses/main?TAG_ID=t1&TYPE_ID=video");
        Intent main = nextStarted();
        assertEquals(OpenCourseActivity.class.getName(), main.getComponent().getClassName());
        CourseProperty property = (CourseProperty) main.getSerializableExtra("COURSE_PROPERTY");
        assertEquals("t1", property.getTagId());
        assertEquals("video", property.getTypeId());
        Activity page = Robolectric.buildActivity(OpenCourseActivity.class, main).setup().get();
        // The list loads 7 rows for tag t1 and type video.
        assertEquals(7, loadedRows(page.getWindow().getDecorView()));

        AppFactory.instance().goPage(app(), "cmp://com.nd.sdp.component.open-courses/sample_test");
        assertEquals(SampleTestActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppFactory.instance().goPage(app(), "cmp://com.nd.sdp.component.open-courses/other");
        // An unknown page name starts no activity.
        assertNull(nextStarted());
    }

    @Test
    public void myCoursesShowsStatusTabsPagesOnAndShowsTheEmptyTip() throws Exception {
        // Opens my courses as a user would: clicking the sample page's button, then building the
        // activity from the intent it started.
        Activity sample = Robolectric.buildActivity(SampleTestActivity.class).setup().get();
        sample.findViewById(R.id.btn_my_course).performClick();
        Intent intent = shadowOf(sample).getNextStartedActivity();
        MyCourseContainerActivity activity = Robolectric.buildActivity(MyCourseContainerActivity.class, intent).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tl_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals(activity.getResources().getStringArray(R.array.ele_oc_my_course_status)[3], tabs.getTabAt(3).getText());

        final ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_list);
        View first = pager.getChildAt(0);
        // A first page of 20 rows plus one footer row.
        assertEquals(20 + 1, loadedRows(first));
        final RecyclerView rv = first.findViewById(R.id.rv_my_list);
        SwipeRefreshLayoutPlus refresh = first.findViewById(R.id.srl_my_list);
        // The first row shows a fixed label, the second a formatted amount.
        assertEquals("免费", text(rv.getChildAt(0), R.id.tv_price));
        assertEquals("19.00", text(rv.getChildAt(1), R.id.tv_price));
        // At the top the list cannot scroll up.
        assertEquals(false, refresh.canChildScrollUp());
        // Scrolling to the footer loads the next page, growing the list to 23 rows plus the
        // footer.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> rv.getAdapter().getItemCount() == 23 + 1);
        assertTrue(refresh.canChildScrollUp());

        // Tab 3 is expected to be empty; the pager can hold several pages as children, so every
        // child is searched for a visible tip.
        pager.setCurrentItem(3);
        final String[] tip = new String[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).findViewById(R.id.rl_tip).getVisibility() == View.VISIBLE) {
                    tip[0] = text(pager.getChildAt(i), R.id.tv_tip);
                }
            }
            return tip[0] != null;
        });
        assertEquals(activity.getString(R.string.ele_oc_list_empty), tip[0]);
    }

    @Test
    public void aLoadStoppedBeforeItsReplyStartsAgainOnStart() throws Exception {
        // The handler holds every reply until the latch opens, so the first load is still
        // outstanding when the activity is paused and stopped.
        final CountDownLatch stopped = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                stopped.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // One item, so the reloaded list shows one row plus the footer.
            byte[] body = "{\"total\": 1, \"items\": [{\"title\": \"a\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(StandInServer.SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
            ActivityController<MyCourseContainerActivity> controller = Robolectric.buildActivity(MyCourseContainerActivity.class).setup().pause().stop();
            // Replies are released only after stop; the restarted activity must then show the
            // item, loading it again on start.
            stopped.countDown();
            controller.restart().start().resume();
            assertEquals(1 + 1, loadedRows(((ViewPager) controller.get().findViewById(R.id.vp_list)).getChildAt(0)));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void dismissTipViewHidesTheTip() {
        // Once dismissed, the overlay that was showing a tip must be GONE as a whole.
        LoadingAndTipView overlay = new LoadingAndTipView(app());
        overlay.showTipView(R.drawable.ele_oc_course_empty, "none");
        overlay.dismissTipView();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void channelHostStartsRoutesAndForwardsEventsToTheModule() throws Exception {
        MutualComponent host = (MutualComponent) AppFactory.instance().getComponent("com.nd.hy.elearning");
        // The host hands out the my-courses fragment as a channel page, with a ChannelInfo
        // argument carrying its title.
        Fragment page = host.getChannelPage("mycourse", null);
        assertTrue(page instanceof MyCourseContainerFragment);
        assertEquals("我的课程", ((ChannelInfo) page.getArguments().getSerializable(Constants.CHANNEL_INFO)).getTitle());

        MapScriptable<String, Object> config = new MapScriptable<>();
        config.put("e_cnf_key", "key-1");
        // An ele_config event passes e_cnf_key on as the module's app key.
        host.receiveEvent(app(), "ele_config", config);
        assertEquals("key-1", AppFactoryConf.getAppKey());

        // Routes through the host component's name into the open courses main page, keeping
        // TAG_ID.
        AppFactory.instance().goPage(app(), "cmp://com.nd.hy.elearning/eopencourses?TAG_ID=t3");
        Intent main = nextStarted();
        assertEquals("t3", ((CourseProperty) main.getSerializableExtra("COURSE_PROPERTY")).getTagId());
        Activity activity = Robolectric.buildActivity(OpenCourseActivity.class, main).setup().get();
        View root = activity.getWindow().getDecorView();
        // 9 rows for tag t3 alone.
        assertEquals(9, loadedRows(root));

        MapScriptable<String, Object> location = new MapScriptable<>();
        location.put("e-mutual-item-key", "eopencourses");
        location.put("TAG_ID", "t1");
        location.put("TYPE_ID", "video");
        // A mutual_location event for eopencourses switches the open list to tag t1 and type
        // video, the same filter as the routing test, so it shows the same 7 rows.
        host.receiveEvent(app(), "mutual_location", location);
        final RecyclerView rv = root.findViewById(R.id.rv_my_list);
        waitFor(() -> rv.getAdapter().getItemCount() == 7);

        // Destroying and initialising the host again must leave the data layer working, checked by
        // the same status 2 call as at start-up.
        host.onDestroy();
        host.onInit();
        host.afterInit();
        assertEquals(3, new OpenCourse2Manager().getOpenCourseList(0, 20, 2).toBlocking().first().getTotal());
    }

    @Test
    public void failuresReachTheListAsTheHandlerMessages() throws Exception {
        // Binds a free loopback port and closes it, so requests there are refused and the first
        // load fails with the network error message.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty(StandInServer.SETTING, "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        MyCourseContainerActivity activity = Robolectric.buildActivity(MyCourseContainerActivity.class).setup().get();
        View first = ((ViewPager) activity.findViewById(R.id.vp_list)).getChildAt(0);
        assertEquals(1, loadedRows(first));
        assertEquals(activity.getString(com.nd.sdp.android.opencourses.data.R.string.ele_oc_network_error), text(first, R.id.tv_tip));
        // Points back at the server before the tip is clicked, so the retry loads the full first
        // page.
        restoreSetting();
        first.findViewById(R.id.rl_tip).performClick();
        assertEquals(20 + 1, loadedRows(first));

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Answers by the status query: 1 a server error whose message must not reach the user,
            // 2 a coded error whose message does, 3 a non-JSON 502, anything else a 200 with
            // broken JSON.
            String[] answer = exchange.getRequestURI().getQuery().contains("status=1")
                    ? new String[]{"500", "{\"code\":\"WAF/INTERNAL_SERVER_ERROR\",\"message\":\"java.lang.NullPointerException at some.server.Code\"}"}
                    : exchange.getRequestURI().getQuery().contains("status=2")
                    ? new String[]{"403", "{\"code\":\"OPEN_COURSE/FORBIDDEN\",\"message\":\"no access\"}"}
                    : exchange.getRequestURI().getQuery().contains("status=3") ? new String[]{"502", "<html>bad gateway</html>"}
                    : new String[]{"200", "{\"total\": 3, \"items\": [oops"};
            byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty(StandInServer.SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
            // Expected messages by status: the service error string, the server's own message, the
            // HTTP status text, and the data error string.
            String[] expected = {activity.getString(com.nd.sdp.android.opencourses.data.R.string.ele_oc_service_error),
                    "no access", "502 Bad Gateway", activity.getString(com.nd.sdp.android.opencourses.data.R.string.ele_oc_data_error)};
            for (int status = 1; status <= 4; status++) {
                try {
                    // The blocking call rethrows the failure as a RuntimeException that may wrap
                    // the original; the cause carries the message when present.
                    new OpenCourse2Manager().getOpenCourseList(0, 20, status).toBlocking().first();
                    // AssertionError is an Error, so the RuntimeException catch below does not
                    // swallow it.
                    throw new AssertionError("status " + status + " did not fail");
                } catch (RuntimeException e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    assertEquals(expected[status - 1], cause.getMessage());
                }
            }
        } finally {
            server.stop(0);
        }
    }
}
