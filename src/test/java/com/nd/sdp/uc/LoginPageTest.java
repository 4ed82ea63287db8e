/*
 * Runs the login page against a local server started once for the class, opened through the
 * launcher and filled and tapped as a user would. Each login waits, polling the main looper, until
 * the button is enabled again, then reads the error label as the outcome, and each test ends
 * logged out. The tests cover a good login that sets the session and sends the login event to
 * registered components, failures that bring in the picture captcha until a right code logs in, a
 * password reset that sends the user back to the page, and an unreachable server.
 */
package com.nd.sdp.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.sdp.uc.ui.activity.LoginActivity;
import com.nd.sdp.uc.ui.view.InputIdentifyCodeView;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.demo.LauncherActivity;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;
import com.nd.uc.ucsdkadapter.UCManager;
import com.nd.uc.ucsdkadapter.core.AccountException;
import com.nd.uc.ucsdkadapter.core.SMSOpType;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.UcHandler;

/** The login page, opened by the launcher, driven as a user does. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    private LoginActivity page;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void logout() {
        // Logs out until no user is current, so no session carries over from one test into the
        // next.
        while (UCManager.getInstance().getCurrentUser() != null) {
            UCManager.getInstance().logoutForce();
        }
    }

    private void open() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Setting up the launcher must start the login page; that same intent is then used to open
        // the page as the launcher asked.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times, 20 ms apart, about four seconds, running queued main-looper work
        // between checks; the final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Types and taps login, then answers the message shown ("" on success). */
    private String login(String account, String password) throws InterruptedException {
        ((TextView) page.findViewById(R.id.et_account)).setText(account);
        ((TextView) page.findViewById(R.id.et_password)).setText(password);
        TextView error = page.findViewById(R.id.tv_error);
        // Cleared first so that a message from an earlier attempt is not read as this one's.
        error.setText("");
        page.findViewById(R.id.btn_login).performClick();
        // The login button being enabled again marks the attempt as finished.
        waitFor(() -> page.findViewById(R.id.btn_login).isEnabled());
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    /**
     * A component that only logs each event it receives, as the event name followed by its
     * parameters.
     */
    public static class Recorder extends ComponentBase {
        final List<String> events = new ArrayList<>();

        public void onInit() {
        }

        public void goPage(android.content.Context context, PageUri pageUri) {
        }

        public PageWrapper getPage(android.content.Context context, PageUri pageUri) {
            return null;
        }

        public MapScriptable receiveEvent(android.content.Context context, String event, MapScriptable param) {
            events.add(event + " " + param);
            return null;
        }
    }

    @Test
    public void goodLoginSetsSessionAndTellsComponents() throws Exception {
        // Runs handed-off tasks inline on the calling thread.
        AppFactory.instance().getApfConfig().mTaskExecutor = Runnable::run;
        Recorder recorder = new Recorder();
        AppFactory.instance().getComponentManager().registerComponent("test.recorder", recorder);
        open();
        assertNull(UCManager.getInstance().getCurrentUser());
        assertEquals("", login("teacher", "teacher123"));
        assertEquals(10001, UCManager.getInstance().getCurrentUserId());
        assertEquals(10001L, AppFactory.instance().getComponentManager().getLoginEventParam().get("uid"));
        // Two seconds of main-looper time let delayed delivery to components happen before the
        // recorder is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(recorder.events.toString(), recorder.events.contains("KEY_ADAPTER_LONIN_EVENT {uid=10001}"));
        // the success page's component is not in this build, so the page stays
        assertFalse(page.isFinishing());
    }

    @Test
    public void failuresShowTheServersMessageAndThenAskForTheCaptcha() throws Exception {
        open();
        InputIdentifyCodeView captcha = page.findViewById(R.id.identify_code_view);
        assertEquals(View.GONE, captcha.getVisibility());
        // Empty account, empty password, unknown account and wrong password each fail with their
        // own message; after these four failures the captcha view is shown.
        assertEquals("Please enter your account", login("", "x"));
        assertEquals("Please enter your password", login("parent", ""));
        assertEquals("This account does not exist", login("nobody", "x"));
        assertEquals("Wrong password", login("parent", "wrong"));
        // the captcha comes in: its image is loaded, a tap gets a new one
        assertEquals(View.VISIBLE, captcha.getVisibility());
        ImageView image = page.findViewById(R.id.img_identify_code);
        // A ticket id and a re-enabled image mark the first captcha as loaded.
        waitFor(() -> !captcha.getTId().isEmpty() && image.isEnabled());
        String first = captcha.getTId();
        image.performClick();
        waitFor(() -> !captcha.getTId().equals(first) && image.isEnabled());
        // With the captcha shown, the right password alone is refused.
        assertEquals("Please enter the code in the picture", login("parent", "parent123"));
        waitFor(() -> image.isEnabled());
        ((TextView) page.findViewById(R.id.edt_identify_code)).setText("x");
        assertEquals("The code in the picture is wrong, please try the new one", login("parent", "parent123"));
        assertNull(UCManager.getInstance().getCurrentUser());
        // A wrong code loads a new captcha and clears the typed code, so the answer must be read
        // for the new ticket.
        waitFor(() -> image.isEnabled() && captcha.getCode().isEmpty());
        ((TextView) page.findViewById(R.id.edt_identify_code)).setText(UcHandler.captchaText(captcha.getTId()));
        assertEquals("", login("parent", "parent123"));
        assertEquals(10003, UCManager.getInstance().getCurrentUserId());
        // a password reset ends the session: the refused token sends the user back to this page
        UCManager.getInstance().sendSMSCodeToUser("13800000003", SMSOpType.RESET_PASSWORD);
        // The SMS code is read from the server's outbox for that phone number.
        UCManager.getInstance().resetPassword("13800000003", UcHandler.outbox("13800000003"), "parent123");
        try {
            // The request made with the old token must fail; idling afterwards lets the app react
            // by starting the login page.
            UCManager.getInstance().getCurrentUser().getUserInfo(true);
            fail();
        } catch (AccountException expected) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void noServerShowsNetworkUnavailable() throws Exception {
        open();
        String setting = System.getProperty(StandInServer.SETTING);
        // Without this property the client cannot reach the server, so the login meets a network
        // failure; the value is put back in the finally block.
        System.clearProperty(StandInServer.SETTING);
        try {
            assertEquals("Network unavailable, please try again later", login("teacher", "teacher123"));
        } finally {
            System.setProperty(StandInServer.SETTING, setting);
        }
        assertNull(UCManager.getInstance().getCurrentUser());
    }
}
