/*
 * Tests UCManagerInterface through the instance UCManager.getInstance returns, against
 * StandInServer started once per class. UcHandler gives the answers for captchas it issued and the
 * last code sent to a mobile or email (outbox). The login helper turns the callback style into a
 * return value, and fails with code turns an expected exception into its error code, so each case
 * is a single assertion. After each test logoutAll signs out until no user remains, because
 * several users can be signed in at once. Names and mobiles built from System.nanoTime keep
 * repeated runs from colliding with accounts registered earlier.
 */
package com.nd.uc.ucsdkadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.security.IRequestDelegate;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.uc.ucsdkadapter.core.AccountException;
import com.nd.uc.ucsdkadapter.core.SMSOpType;
import com.nd.uc.ucsdkadapter.core.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import standin.StandInServer;
import standin.UcHandler;

/** The UCManagerInterface calls by purpose, through the implementation UCManager hands out. */
@RunWith(RobolectricTestRunner.class)
public class UCManagerTest {

    /**
     * The test that swaps the static instance puts this one back before it ends.
     */
    private final UCManagerInterface uc = UCManager.getInstance();

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void logoutAll() {
        // Loops because each logoutForce ends only the current user, and another signed-in user
        // then becomes current.
        while (uc.getCurrentUser() != null) {
            uc.logoutForce();
        }
    }

    /** @return the CurrentUser given to the callback, or its AccountException's code */
    static Object login(Consumer<LoginCallback> call) {
        // The one-element array lets the anonymous callback hand back its result; it is read as
        // soon as call returns, so this relies on the callback running before the call returns.
        Object[] result = new Object[1];
        call.accept(new LoginCallback() {
            @Override
            public void onSuccess(CurrentUser currentUser) {
                result[0] = currentUser;
            }

            @Override
            public void onFailed(AccountException e) {
                // An AccountException with no error info is reported as "no server".
                result[0] = e.getErrorInfo() == null ? "no server" : e.getErrorInfo().getCode();
            }
        });
        return result[0];
    }

    static String code(Exception e) {
        // Any exception other than these two types would fail here with ClassCastException.
        return e instanceof AccountException ? ((AccountException) e).getErrorInfo().getCode()
                : ((ResourceException) e).getExtraErrorInfo().getCode();
    }

    interface Call {
        void run() throws Exception;
    }

    static void fails(String code, Call call) {
        try {
            call.run();
            // fail throws AssertionError, an Error, so neither catch below swallows it.
            fail("no " + code);
        } catch (AccountException | ResourceException e) {
            assertEquals(code, code(e));
        } catch (Exception e) {
            // Exceptions without an error code are matched by simple class name, e.g.
            // "DaoException".
            assertEquals(code, e.getClass().getSimpleName());
        }
    }

    @Test
    public void implementationIsChosenOnceAndServerUrlsComeFromTheComponent() throws Exception {
        assertEquals(com.nd.uc.ucsdkadapter.impl.uc.UCManagerImpl.class, uc.getClass());
        Field instance = UCManager.class.getDeclaredField("sInstance");
        Field auth = UCManager.class.getDeclaredField("isAuthSdk");
        instance.setAccessible(true);
        auth.setAccessible(true);
        // Clearing the cached instance makes useAuthSdk take effect on the next getInstance; both
        // fields are restored so other tests keep the uc implementation.
        instance.set(null, null);
        UCManager.useAuthSdk();
        assertEquals(com.nd.uc.ucsdkadapter.impl.auth.UCManagerImpl.class, UCManager.getInstance().getClass());
        instance.set(null, uc);
        auth.set(null, false);
        // UcComponent.onInit set these from its service properties
        assertEquals("https://aqapi.app.example/v0.93/", GlobalHttpConfig.getArgument("UCBaseUrl"));
        assertEquals("https://captcha.app.example/v0.1/", GlobalHttpConfig.getArgument("CaptchaBaseUrl"));
        assertEquals("http://cscommon.web.svc.example/v0.1/", GlobalHttpConfig.getArgument("CSSessionUrl"));
        // The size "80" and the flag 1 become the query ?defaultImage=1&size=80.
        assertEquals("http://cs.app.example/v0.1/static/cscommon/avatar/7/7.jpg?defaultImage=1&size=80", uc.getAvatarWithUid(7, "80", 1));
    }

    @Test
    public void loginInEveryFormChecksCredentials() throws Exception {
        assertNull(uc.getCurrentUser());
        assertEquals(0, uc.getCurrentUserId());
        List<Consumer<LoginCallback>> forms = Arrays.asList(
                cb -> uc.login("teacher", "teacher123", cb),
                cb -> uc.login("teacher", "teacher123", "org", cb),
                cb -> uc.login("13800000001", "teacher123", null, null, null, null, null, cb),
                cb -> uc.login("teacher", "teacher123", null, null, cb),
                cb -> uc.login("teacher", "teacher123", null, null, null, null, null, null, cb),
                cb -> uc.loginThirdPlatform("qq", "qq-openid-10001", "qq-token-10001", "nick", null, cb),
                cb -> uc.loginThirdPlatform("qq", 5, "qq-openid-10001", "qq-token-10001", "nick", null, cb));
        // Every form must sign in as uid 10001, including the mobile-number and third-platform
        // ones; the session ends before the next form.
        for (Consumer<LoginCallback> form : forms) {
            assertEquals(10001, ((CurrentUser) login(form)).getUser().getUid());
            assertEquals(10001, uc.getCurrentUserId());
            uc.logoutForce();
        }
        String name = "wrongpw" + System.nanoTime();
        uc.registerUser(name, "pw", null);
        assertEquals("UC/PASSWORD_NOT_CORRECT", login(cb -> uc.login(name, "wrong", cb)));
        // After one wrong password, the right one is refused until an identify code is given.
        assertEquals("UC/IDENTIFY_CODE_REQUIRED", login(cb -> uc.login(name, "pw", cb)));
        assertEquals("UC/ACCOUNT_NOT_EXIST", login(cb -> uc.login("nobody", "x", cb)));
        assertEquals("UC/PASSWORD_REQUIRED", login(cb -> uc.login("teacher", "", cb)));
        assertEquals("UC/THIRD_USER_NOT_BIND", login(cb -> uc.loginThirdPlatform("qq", "qq-openid-10001", "stolen", "n", null, cb)));
        // Binding needs a signed-in user.
        assertEquals("UC/USER_NOT_LOGIN", login(cb -> uc.bindThirdPlatformToUc("wx", "wx-1", "t", "n", null, cb)));
        assertNull(uc.getCurrentUser());
        // a third-platform account no one has gets a new user, which can then bind another
        String openId = "wx-" + System.nanoTime();
        CurrentUser created = (CurrentUser) login(cb -> uc.loginThirdPlatformToUc("wx", openId, "t", "Wei", null, cb));
        assertNotEquals(10001, created.getUser().getUid());
        assertTrue(login(cb -> uc.bindThirdPlatformToUc("qq", openId, "t2", "n", null, cb)) instanceof CurrentUser);
        // The new user's third-user JSON now lists the second platform.
        assertTrue(created.getThirdUsers(), created.getThirdUsers().contains("\"source_plat\":\"qq\""));
    }

    @Test
    public void sessionsRefreshSignAndEnd() throws Exception {
        login(cb -> uc.login("student", "student123", cb));
        // Two users are signed in; the later one, the teacher, becomes current.
        login(cb -> uc.login("teacher", "teacher123", cb));
        IRequestDelegate request = new IRequestDelegate() {
            public String getMethod() {
                return "GET";
            }

            public String getUrl() {
                return "https://aqapi.app.example/v0.93/users/10002";
            }
        };
        String mac = uc.getMACContent(request, true);
        assertTrue(mac, mac.startsWith("MAC id=\""));
        assertTrue(uc.refreshToken());
        assertTrue(uc.updateServerTime());
        // Refreshing the token changes the MAC header for the same request.
        assertNotEquals(mac, uc.getMACContent(request, true));
        assertEquals("Teacher Li", uc.getCurrentUser().getUserInfo(true).getNickName());
        assertFalse(uc.getSession(UCManager.SESSIONTYPE_LOGIN).getSessionId().isEmpty());
        // switch between the users signed in here
        uc.setCurrentUser(10002);
        assertEquals(10002, uc.getCurrentUserId());
        // Switching to a user not signed in here fails.
        fails("UC/USER_NOT_LOGIN", () -> uc.setCurrentUser(10003));
        // logout ends the current user, 10002, and falls back to the other signed-in one.
        uc.logout(RuntimeEnvironment.getApplication());
        assertEquals(10001, uc.getCurrentUserId());
        uc.logoutForce();
        assertNull(uc.getCurrentUser());
        // With no session there is no MAC header: null, not an exception.
        assertNull(uc.getMACContent(request, true));
        fails("UC/USER_NOT_LOGIN", uc::refreshToken);
        // a password reset ends the user's sessions; the listeners hear of the refused token
        CurrentUser parent = (CurrentUser) login(cb -> uc.login("parent", "parent123", cb));
        List<Long> invalid = new ArrayList<>();
        // The listener collects the uids whose token the server refused.
        uc.registerInvalidTokenListener("test", invalid::add);
        assertTrue(uc.sendSMSCodeToUser("13800000003", SMSOpType.RESET_PASSWORD));
        fails("UC/SMS_CODE_INVALID", () -> uc.resetPassword("13800000003", "000000x", "parent123"));
        // UcHandler.outbox returns the code last sent to that mobile.
        assertTrue(uc.resetPassword("13800000003", UcHandler.outbox("13800000003"), "parent123"));
        // The old session's token is now refused; the listener hears uid 10003 and the current
        // user is cleared.
        fails("UC/AUTH_INVALID_TOKEN", () -> parent.getUserInfo(true));
        uc.unregisterInvalidTokenListener("test");
        assertEquals(Arrays.asList(10003L), invalid);
        assertNull(uc.getCurrentUser());
        fails("UC/SMS_CODE_INVALID", () -> uc.resetPasswordByEmail("teacher@school.example", "1", "123456", "x"));
    }

    @Test
    public void registerNeedsIssuedCodes() throws Exception {
        String name = "newbie" + System.nanoTime();
        assertEquals(name, uc.registerUser(name, "pw1", null).getUserName());
        fails("UC/ACCOUNT_ALREADY_EXIST", () -> uc.registerUser(name, "pw1", null));
        assertTrue(login(cb -> uc.login(name, "pw1", cb)) instanceof CurrentUser);
        // A wrong captcha answer blocks registration.
        fails("UC/IDENTIFY_CODE_INVALID", () -> uc.registerUser(name + "b", "pw", null, uc.getCaptcha("register").getTId(), "x"));
        // A mobile taken from the clock, below 100000000000, so at most 11 digits.
        String mobile = String.valueOf(System.nanoTime() % 100000000000L);
        // A mobile already held by a user cannot get a register code.
        fails("UC/MOBILE_ALREADY_EXIST", () -> uc.sendSMSCodeToUser(null, "13800000001", SMSOpType.REGISTER, null));
        assertTrue(uc.sendSMSCodeToUser(null, mobile, SMSOpType.REGISTER, "86"));
        fails("UC/SMS_CODE_INVALID", () -> uc.registerUserByMobile(mobile, "pw", "", "2", "", "", "86", 0, "1"));
        // With the issued code the registration succeeds and signs in the new user.
        uc.registerUserByMobile(mobile, "pw", "android", "2", "", "", "86", 0, UcHandler.outbox(mobile));
        assertEquals(mobile, uc.getCurrentUser().getUserInfo().getMobile());
        String email = name + "@mail.example";
        uc.registerUserByEmail(email, "pw", null, "1", "Real Name");
        fails("UC/SMS_CODE_INVALID", () -> uc.registerUserByEmail(email, "pw", null, 1, "Real Name", "bad"));
        // The six-argument email form needs the code sent to that address.
        uc.registerUserByEmail(email, "pw", null, 1, "Real Name", UcHandler.outbox(email));
        fails("UC/EMAIL_ALREADY_EXIST", () -> uc.registerUserByEmail(email, "pw", null, "1", "Real Name"));
    }

    @Test
    public void captchaSmsAndIdentifyCode() throws Exception {
        com.nd.uc.ucsdkadapter.model.Captcha captcha = uc.getCaptcha("login");
        assertTrue(captcha.getUrl(), captcha.getUrl().startsWith(System.getProperty("standin.url") + "/captcha.app.example/"));
        // UcHandler.captchaText gives the right answer for the captcha id.
        uc.checkCaptcha(captcha.getTId(), UcHandler.captchaText(captcha.getTId()), "login");
        fails("UC/IDENTIFY_CODE_INVALID", () -> uc.checkCaptcha(captcha.getTId(), "x", "login"));
        fails("UC/IDENTIFY_CODE_INVALID", () -> uc.checkCaptcha(captcha.getTId(), "0000", "login"));
        fails("UC/ACCOUNT_NOT_EXIST", () -> uc.sendSMSCodeToUser("qq", "13999999999", SMSOpType.LOGIN));
        fails("UC/PHONE_NUMBER_INVALID", () -> uc.sendSMSCodeToUser("1", SMSOpType.LOGIN, "86"));
        com.nd.uc.ucsdkadapter.model.Captcha second = uc.getCaptcha("sms");
        fails("UC/IDENTIFY_CODE_INVALID", () -> uc.sendSMSCodeToUser(null, "13800000002", SMSOpType.LOGIN, second.getTId(), "x", null, null));
        uc.setOrgName("school");
        assertEquals("school", uc.getOrgName());
        // The URI combines CaptchaBaseUrl, the captcha id and the org name set above.
        assertEquals("https://captcha.app.example/v0.1/captchas/c1/image?org_name=school", uc.getIdentifyCodeUri("c1"));
        uc.setCsDownPreHostAgent("pre-", "agent");
        // The two parts are joined with nothing between them.
        assertEquals("pre-agent", uc.getCsDownPreHostAgent());
    }

    @Test
    public void currentUserProfileNeedsTheRightProofs() throws Exception {
        CurrentUser me = (CurrentUser) login(cb -> uc.login("student", "student123", cb));
        me.updateUserNickName("Wang");
        assertEquals("Wang", me.getUserInfo(true).getNickName());
        // Renaming to a login name already taken fails.
        fails("UC/LOGIN_NAME_INVALID", () -> me.updateUserName("teacher"));
        fails("UC/OLD_PASSWORD_NOT_CORRECT", () -> me.updatePassword("bad", "new"));
        // Setting the same password succeeds and keeps the account usable for later tests.
        assertTrue(me.updatePassword("student123", "student123"));
        fails("UC/SMS_CODE_INVALID", () -> me.updateMobile("13700000002", "123456"));
        assertTrue(uc.sendSMSCodeToUser("13700000002", SMSOpType.UPDATE_MOBILE));
        // This form also checks the account password, so "bad" is refused even with the right
        // code.
        fails("UC/PASSWORD_NOT_CORRECT", () -> me.updateMobile("13700000002", UcHandler.outbox("13700000002"), "86", "bad"));
        uc.sendSMSCodeToUser("13800000002", SMSOpType.UPDATE_MOBILE);
        me.updateMobile("13800000002", UcHandler.outbox("13800000002"), "86");
        me.bindEmail("s@mail.example");
        assertEquals("s@mail.example", me.getUserInfo().getEmail());
        me.unbindEmail();
        fails("UC/THIRD_USER_NOT_BIND", () -> me.unbindThirdUser("qq"));
        // The default user must be associated; 10001 is not, while 10002, the student's own uid,
        // is accepted.
        fails("UC/USER_NOT_ASSOCIATED", () -> me.setDefaultUser(10001));
        me.setDefaultUser(10002);
        assertEquals(Arrays.asList(), me.getAssociateUsers());
        // Restores the nickname that usersByUidNeedASession expects.
        me.updateUserNickName("Student Wang");
    }

    @Test
    public void usersByUidNeedASession() throws Exception {
        // Without a session the lookup fails with DaoException.
        fails("DaoException", () -> uc.getUserById(10002, null));
        login(cb -> uc.login("teacher", "teacher123", cb));
        assertEquals("Student Wang", uc.getUserById(10002, null).getNickName());
        fails("DaoException", () -> uc.getUserById(424242, null, true));
        List<User> found = uc.searchUser("stu", 0, 10);
        assertEquals(1, found.size());
        assertEquals(10002, found.get(0).getUid());
        // Of the ids 10001, 10003 and 5, only the first two exist, so two users come back.
        assertEquals(2, uc.getUserInfo(new long[]{10001, 10003, 5}, "x").size());
        assertEquals(1, uc.getCurrentUser().getAssociateUsers().size());
    }

    @Test
    public void guestModeIsOffUntilSet() {
        assertFalse(uc.isGuest());
        List<Boolean> heard = new ArrayList<>();
        uc.registerGuestListener("t", heard::add);
        uc.setGuestMode(true);
        // The repeated call is not heard: the list gets one true, and nothing after unregistering.
        uc.setGuestMode(true);
        assertTrue(uc.isGuest());
        uc.unregisterGuestListener("t");
        uc.setGuestMode(false);
        assertEquals(Arrays.asList(true), heard);
    }
}
