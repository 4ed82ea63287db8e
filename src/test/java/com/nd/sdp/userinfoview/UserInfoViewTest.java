/*
 * Exercises the single and group user info view managers against the local server, reading back
 * what each view shows. Single views are requested for a component and uid, come back empty and
 * fill when the server answers; a repeat within the cache lifetime fills at once, and rebinding to
 * another uid clears and refills them. Argument checks, a parcel round trip of a status key, and
 * group requests with defaults, a shared query and a one-second cache expiry are also covered.
 */
package com.nd.sdp.userinfoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.sdp.userinfoview.group.UserInfoGroupViewComponent;
import com.nd.sdp.userinfoview.sdk.Const;
import com.nd.sdp.userinfoview.sdk.InfoKey;
import com.nd.sdp.userinfoview.sdk.StatusInfoKey;
import com.nd.sdp.userinfoview.sdk.UIVException;
import com.nd.sdp.userinfoview.single.IUserInfoViewManager;
import com.nd.sdp.userinfoview.single.UserInfoView;
import com.nd.sdp.userinfoview.single.di.UserInfoViewDagger;
import com.nd.sdp.userinfoview.single.for_group.IRequest;
import com.nd.sdp.userinfoview.single.for_group.IViewManagerG;
import com.nd.sdp.userinfoview.single.internal.view.types.IParticle;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.Config.ComponentConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoViewTest {
    /**
     * Component id for the info keys; group requests append ".group" to it, so their keys differ
     * from the single views' keys.
     */
    private static final String CMP = "com.test.uiv";

    private LayoutInflater inflater;
    private IUserInfoViewManager manager;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // the core created the component, which built the graph
        assertTrue(AppFactory.instance().getComponent(Const.COMPONENT_ID) instanceof UserInfoGroupViewComponent);
        manager = UserInfoViewDagger.instance.getUserInfoViewCmp().manager();
        // Inflater from a set-up activity, so views are inflated with an activity context.
        inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 250 times, 20 ms apart, about five seconds, running queued main-looper work
        // between checks.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * Reads the first child of a view: its text if it is a text view, otherwise the child is taken
     * as an image and shown as "avatar" plus its content description; no child gives empty text.
     */
    private static String show(UserInfoView view) {
        ViewGroup group = (ViewGroup) view.getView();
        if (group.getChildCount() == 0) {
            return "";
        }
        View child = group.getChildAt(0);
        return child instanceof TextView ? ((TextView) child).getText().toString()
                : "avatar " + ((ImageView) child).getContentDescription();
    }

    @Test
    public void viewsFilledWhenServedThenAtOnceFromCacheAndRebound() throws Exception {
        // Three views for uid 10001; they come back at once, still empty, and are filled when the
        // server answers.
        final List<UserInfoView> views = manager.getUserInfoView(CMP, 10001, null, 3, inflater);
        assertEquals(3, views.size());
        assertEquals("", show(views.get(1)));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !show(views.get(1)).isEmpty();
            }
        });
        // The avatar view carries its image URL as its content description.
        assertEquals("avatar http://cs.app.example/v0.1/static/cscommon/avatar/10001/10001.jpg", show(views.get(0)));
        assertEquals("Teacher Li", show(views.get(1)));
        // two items for three views: the third stays empty
        assertEquals("", show(views.get(2)));

        // fresh cache: filled at once
        List<UserInfoView> again = manager.getUserInfoView(CMP, 10001, null, 2, inflater);
        assertEquals("Teacher Li", show(again.get(1)));

        // bound to another user: cleared, then filled when served
        manager.bindUserInfoView(CMP, 10002, null, again);
        assertEquals("", show(again.get(1)));
        final List<UserInfoView> bound = again;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Student Wang".equals(show(bound.get(1)));
            }
        });
        // the served avatar's image replaces the default icon
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) ((ViewGroup) bound.get(0).getView()).getChildAt(0)).getDrawable() instanceof BitmapDrawable;
            }
        });
    }

    @Test
    public void badArgumentsRaiseTheirMessages() {
        // Each row holds component, uid, inflater, count and the expected message; the call below
        // takes the count before the inflater, hence the index order 3 then 2.
        Object[][] cases = {
                {"", 1L, inflater, 1, "组件不能为空"},
                {CMP, 0L, inflater, 1, "非法的uid"},
                {CMP, 1L, null, 1, "inflater不能为空"},
                {CMP, 1L, inflater, 0, "数量不能小于1"},
        };
        for (Object[] c : cases) {
            try {
                manager.getUserInfoView((String) c[0], (Long) c[1], null, (Integer) c[3], (LayoutInflater) c[2]);
                // The expected message is the failure text, so a case that throws nothing is named
                // in the report.
                fail(String.valueOf(c[4]));
            } catch (UIVException e) {
                assertEquals(c[4], e.getMessage());
            }
        }
        try {
            manager.bindUserInfoView(CMP, 1, null, Collections.<UserInfoView>emptyList());
            fail();
        } catch (UIVException e) {
            assertEquals("视图列表为空", e.getMessage());
        }
    }

    @Test
    public void statusKeyIsFoundAgainAfterAParcel() {
        StatusInfoKey key = new StatusInfoKey(new InfoKey(CMP, 10001L, null), Const.DataStatus.NORMAL);
        Parcel parcel = Parcel.obtain();
        // Written as a Parcelable and read back from position 0 with the class's loader.
        parcel.writeParcelable(key, 0);
        parcel.setDataPosition(0);
        Parcelable copy = parcel.readParcelable(StatusInfoKey.class.getClassLoader());
        parcel.recycle();
        // The lookup succeeds only if the copy equals the original and hashes the same.
        assertTrue(new HashSet<>(Collections.singleton(key)).contains(copy));
    }

    /** A group view request as a caller module writes one: it keeps what it is given to show. */
    private class Request implements IRequest {
        final InfoKey key;
        final int type;
        final List<String> shown = new ArrayList<>();
        /**
         * Particles last delivered, returned by getUserInfoViews so the manager can see what the
         * request shows.
         */
        final List<IParticle> current = new ArrayList<>();

        Request(long uid, int type) {
            key = new InfoKey(CMP + ".group", uid, null);
            this.type = type;
        }

        @Override public InfoKey getInfoKey() { return key; }
        @Override public int getViewType() { return type; }
        @Override public DefaultAvatar getDefaultAvatar() { return new DefaultAvatar(); }
        @Override public DefaultNickname getDefaultNickname() { return new DefaultNickname(); }
        @Override public LayoutInflater getLayoutInflater() { return inflater; }
        @Override public Collection<IParticle> getUserInfoViews() { return current; }

        @Override
        public void ready(IRequest iRequest, ArrayList<IParticle> particles, Collection<IParticle> oldParticles) {
            // Replaces the held particles, then logs one line: a text view's text, or for an image
            // its info type plus "+url" when a content description was set.
            current.clear();
            current.addAll(particles);
            StringBuilder text = new StringBuilder();
            for (IParticle particle : particles) {
                View view = particle.getView();
                text.append(view instanceof TextView ? ((TextView) view).getText() : particle.getDbUserInfoType()
                        + (((ImageView) view).getContentDescription() == null ? "" : "+url")).append(' ');
            }
            shown.add(text.toString().trim());
        }

        /**
         * Equal by key and view type, with a matching hash, so a request built again from the same
         * values counts as the same request.
         */
        @Override public boolean equals(Object o) { return o instanceof Request && ((Request) o).key.equals(key) && ((Request) o).type == type; }
        @Override public int hashCode() { return key.hashCode() * 31 + type; }
    }

    @Test
    public void groupRequestsShowDefaultsThenServedAndRefreshWhenExpired() throws Exception {
        // the component as the core sets it up, with a cache that expires after one second
        Map<String, Object> properties = new HashMap<>();
        properties.put(Const.HOST, "https://userinfo.svc.example/v0.1");
        properties.put(Const.PROPERTY_CACHE_EXPIRATION_SECOND, "1");
        UserInfoGroupViewComponent component = new UserInfoGroupViewComponent();
        component.setContext(RuntimeEnvironment.getApplication());
        component.setPropertySource(new ComponentConfigBean(properties));
        component.onInit();
        IViewManagerG group = UserInfoViewDagger.instance.getUserInfoViewCmp().viewManagerG();

        final Request both = new Request(10003, 6);
        final Request unknown = new Request(10099, 4);
        // Posting shows the defaults at once; adding the same request again brings no second
        // delivery before the server answers, as the single line checked next shows.
        group.post(both);
        group.add(unknown);
        group.add(both);
        assertEquals("[AVATAR 10003]", both.shown.toString());
        assertEquals("[10099]", unknown.shown.toString());
        // Waits for the served data to reach the known uid's request.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return both.shown.size() == 2;
            }
        });
        assertEquals("AVATAR+url Parent Zhao", both.shown.get(1));
        // a uid the service does not know (asked in the same query) keeps its default
        assertEquals(1, unknown.shown.size());

        // a fresh cache is shown at once, with no request
        Request avatar = new Request(10003, 2);
        group.post(avatar);
        // the served items are shown whatever the view type; the type picks the defaults only
        assertEquals("[AVATAR+url Parent Zhao]", avatar.shown.toString());

        // once expired, the cache is shown, then refreshed
        Thread.sleep(1100);
        final Request name = new Request(10003, 4);
        // Removed before the refresh, so it must not receive the refreshed data.
        group.remove(both);
        group.post(name);
        // The stale cache is shown within the call; the refresh arrives as a second line.
        assertEquals("[AVATAR+url Parent Zhao]", name.shown.toString());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.shown.size() == 2;
            }
        });
        // the fresh one had no request pending, and a removed request gets no more
        assertEquals(1, avatar.shown.size());
        assertEquals(2, both.shown.size());
    }
}
