/*
 * Adapts the UC manager interface onto the AuthenticationManager SDK. Each call forwards to the
 * SDK and turns its ResourceException into an AccountException, or into a DaoException for user
 * lookups; sign-in calls report through a LoginCallback on the calling thread instead of throwing.
 * Registration and password-reset bodies are built by json(), which leaves out null values. The
 * class also keeps its own state: keyed listener maps for token loss and guest mode, copied under
 * their lock before each fan-out; a user cache filled by every lookup and emptied on logout; and
 * volatile strings for the organisation name and download host.
 */
package com.nd.uc.ucsdkadapter.impl.auth;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.security.IRequestDelegate;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.uc.authentication.AuthenticationManager;
import com.nd.uc.ucsdkadapter.CurrentUser;
import com.nd.uc.ucsdkadapter.LoginCallback;
import com.nd.uc.ucsdkadapter.OnGuestListener;
import com.nd.uc.ucsdkadapter.OnInvalidTokenListener;
import com.nd.uc.ucsdkadapter.UCManagerInterface;
import com.nd.uc.ucsdkadapter.core.AccountException;
import com.nd.uc.ucsdkadapter.core.SMSOpType;
import com.nd.uc.ucsdkadapter.core.User;
import com.nd.uc.ucsdkadapter.model.Captcha;
import com.nd.uc.ucsdkadapter.model.LoginOptions;
import com.nd.uc.ucsdkadapter.model.SessionResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * UC管理者实现: the adapter over the user-centre SDK, which holds the sessions.
 */
public class UCManagerImpl implements UCManagerInterface {

    /**
     * Sessions, tokens and the current user live in the SDK object from getInstance(); this class
     * holds none of them and reads them back on each call.
     */
    private final AuthenticationManager mSdk = AuthenticationManager.getInstance();
    /**
     * Keyed by caller-chosen strings and guarded by synchronizing on the map itself; LinkedHashMap
     * keeps first-registration order for the fan-out, and putting an existing key replaces the
     * listener without moving it.
     */
    private final Map<String, OnInvalidTokenListener> mInvalidTokenListeners = new LinkedHashMap<String, OnInvalidTokenListener>();
    /**
     * Same locking and ordering rules as mInvalidTokenListeners.
     */
    private final Map<String, OnGuestListener> mGuestListeners = new LinkedHashMap<String, OnGuestListener>();
    /**
     * Filled by getUserById, searchUser and getUserInfo and emptied by clearCache; as a
     * ConcurrentHashMap it needs no lock but rejects null keys and values.
     */
    private final Map<Long, User> mUserCache = new ConcurrentHashMap<Long, User>();
    /**
     * Changed only through setGuestMode; volatile so isGuest on any thread sees the latest write.
     */
    private volatile boolean mGuest;
    /**
     * Written by the setters below and read by the getters without locking; volatile makes each
     * write visible to later reads on other threads.
     */
    private volatile String mOrgName;
    private volatile String mCsDownPre;
    private volatile String mCsDownAgent;

    public UCManagerImpl() {
        // The SDK's token-loss event is hooked once, at construction; listeners registered later
        // still hear it because the map is read at each event.
        mSdk.setOnTokenInvalidListener(new AuthenticationManager.OnTokenInvalidListener() {
            @Override
            public void onTokenInvalid(long uid) {
                // Snapshot under the lock, then call out without it, so a listener may register or
                // unregister inside its callback without a ConcurrentModificationException, and a
                // slow listener does not block registration.
                List<OnInvalidTokenListener> listeners;
                synchronized (mInvalidTokenListeners) {
                    listeners = new ArrayList<OnInvalidTokenListener>(mInvalidTokenListeners.values());
                }
                // Listeners run in registration order on whichever thread the SDK raises the event
                // on.
                for (OnInvalidTokenListener listener : listeners) {
                    listener.onInvalidToken(uid);
                }
            }
        });
    }

    @Override
    public CurrentUser getCurrentUser() {
        // Asks the SDK on every call rather than caching, so the answer follows setCurrentUser,
        // login and logout at once.
        return CurrentUserImpl.parseCurrentUser(mSdk.getCurrentUser());
    }

    @Override
    public long getCurrentUserId() {
        com.nd.uc.authentication.CurrentUser user = mSdk.getCurrentUser();
        // 0 stands for no signed-in user.
        return user == null ? 0 : user.getUserId();
    }

    @Override
    public void setCurrentUser(long uid) throws AccountException {
        try {
            // Switches among sessions the SDK holds; a failure is rethrown with the server's error
            // info kept.
            mSdk.setCurrentUser(uid);
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public void login(String account, String password, LoginCallback loginCB) {
        // The short overloads fill absent arguments with null and funnel into the nine-argument
        // login, so every password sign-in takes one path.
        login(account, password, null, null, null, null, null, null, loginCB);
    }

    @Override
    public void login(String account, String password, String accountKey, LoginCallback loginCB) {
        login(account, password, null, accountKey, null, null, null, null, loginCB);
    }

    @Override
    public void login(String account, String password, LoginOptions loginOptions, String accountKey, String internationCode,
                      String captchaId, String captcha, LoginCallback loginCB) {
        // Arguments are reordered here: this overload takes internationCode before the captcha
        // pair, while the full overload takes it after.
        login(account, password, loginOptions, accountKey, captchaId, captcha, internationCode, null, loginCB);
    }

    @Override
    public void login(String account, String password, LoginOptions loginOptions, String accountKey, LoginCallback loginCB) {
        login(account, password, loginOptions, accountKey, null, null, null, null, loginCB);
    }

    /**
     * Signs in on the calling thread (a network call: not the main thread), then calls back there.
     */
    @Override
    public void login(String account, String password, LoginOptions loginOptions, String accountKey, String captchaId, String captcha,
                      String internationCode, String extParams, LoginCallback loginCB) {
        try {
            // Blocks until the server replies, which is why the caller must be off the main
            // thread.
            mSdk.login(account, password, accountKey, captchaId, captcha);
        } catch (ResourceException e) {
            // Returns straight after the failure so onSuccess never follows onFailed for the same
            // attempt.
            loginCB.onFailed(ConvertUtil.convertAccountException(e));
            return;
        }
        // Placed after the try so that only the SDK call decides between success and failure; the
        // user handed over is read back from the SDK by getCurrentUser.
        loginCB.onSuccess(getCurrentUser());
    }

    @Override
    public void loginThirdPlatform(String sourcePlat, String openID, String accessToken, String thirdNick, String thirdAvatar,
                                   LoginCallback loginCB) {
        // serverCode is 0 when the caller gives none.
        loginThirdPlatform(sourcePlat, 0, openID, accessToken, thirdNick, thirdAvatar, loginCB);
    }

    @Override
    public void loginThirdPlatform(String sourcePlat, long serverCode, String openID, String accessToken, String thirdNick,
                                   String thirdAvatar, LoginCallback loginCB) {
        // Passes autoCreate false, unlike loginThirdPlatformToUc, which passes true.
        loginThird(sourcePlat, serverCode, openID, accessToken, thirdNick, false, loginCB);
    }

    /**
     * Binds the third-platform account to the signed-in user.
     */
    @Override
    public void bindThirdPlatformToUc(String sourcePlat, String openID, String accessToken, String thirdNick, String thirdAvatar,
                                      LoginCallback loginCB) {
        com.nd.uc.authentication.CurrentUser user = mSdk.getCurrentUser();
        try {
            // With nobody signed in, a 401 ResourceException with code UC/USER_NOT_LOGIN is built
            // and thrown into the catch below, so the callback sees it like any server error.
            if (user == null) {
                throw new ResourceException(401, "not signed in", new ExtraErrorInfo("UC/USER_NOT_LOGIN", "not signed in"));
            }
            user.bindThirdUser(sourcePlat, openID, accessToken);
        } catch (ResourceException e) {
            loginCB.onFailed(ConvertUtil.convertAccountException(e));
            return;
        }
        // Succeeds with the current user read again after the bind.
        loginCB.onSuccess(getCurrentUser());
    }

    /**
     * Signs in with the third-platform account; one that no user has yet gets a new user.
     */
    @Override
    public void loginThirdPlatformToUc(String sourcePlat, String openID, String accessToken, String thirdNick, String thirdAvatar,
                                       LoginCallback loginCB) {
        loginThird(sourcePlat, 0, openID, accessToken, thirdNick, true, loginCB);
    }

    private void loginThird(String sourcePlat, long serverCode, String openID, String accessToken, String thirdNick, boolean autoCreate,
                            LoginCallback loginCB) {
        try {
            // Shared by both third-party sign-in entries, with the same single-callback pattern as
            // login.
            mSdk.loginThird(sourcePlat, openID, accessToken, thirdNick, serverCode, autoCreate);
        } catch (ResourceException e) {
            loginCB.onFailed(ConvertUtil.convertAccountException(e));
            return;
        }
        loginCB.onSuccess(getCurrentUser());
    }

    @Override
    public void logout(Context context) throws AccountException {
        try {
            // The cache is cleared only after the SDK logout succeeds; on failure the exception
            // leaves cached users in place.
            mSdk.logout();
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
        clearCache();
    }

    @Override
    public void clearCache() {
        // Drops every cached user, so the next getUserById goes to the server.
        mUserCache.clear();
    }

    @Override
    public void logoutForce() {
        // Unlike logout, nothing is declared thrown: the current session, if any, is dropped in
        // the SDK, and the cache is cleared even when nobody was signed in.
        com.nd.uc.authentication.CurrentUser user = mSdk.getCurrentUser();
        if (user != null) {
            mSdk.drop(user);
        }
        clearCache();
    }

    @Override
    public boolean refreshToken() throws AccountException {
        try {
            // Returns true on success; a failure always comes as an exception, so false is never
            // returned.
            mSdk.refreshToken();
            return true;
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public boolean updateServerTime() throws AccountException {
        try {
            // Same contract as refreshToken: true or an AccountException.
            mSdk.updateServerTime();
            return true;
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public User registerUser(String account, String password, String autoLoginTo) throws AccountException {
        // Overloads pass null for absent strings and 0 for tenantId; json() drops the nulls but
        // keeps tenant_id 0 in the body.
        return registerUser(account, password, autoLoginTo, null, null, null, null, 0, null);
    }

    @Override
    public User registerUser(String account, String password, String autoLoginTo, String captchaId, String captcha) throws AccountException {
        return registerUser(account, password, autoLoginTo, captchaId, captcha, null, null, 0, null);
    }

    @Override
    public User registerUser(String account, String password, String autoLoginTo, String captchaId, String captcha, String internationCode,
                             String sourcePlat, long tenantId) throws AccountException {
        return registerUser(account, password, autoLoginTo, captchaId, captcha, internationCode, sourcePlat, tenantId, null);
    }

    @Override
    public User registerUser(String account, String password, String autoLoginTo, String captchaId, String captcha, String internationCode,
                             String sourcePlat, long tenantId, String reqToken) throws AccountException {
        try {
            // Each key/value pair becomes a field of the request body. auto_login is the boolean
            // from autoLogin, so autoLoginTo "app" gives true, while null or "" gives false.
            return UserImpl.parseUser(mSdk.register(json("login_name", account, "password", password, "auto_login", autoLogin(autoLoginTo),
                    "captcha_id", captchaId, "captcha", captcha, "international_code", internationCode, "source_plat", sourcePlat,
                    "tenant_id", tenantId, "req_token", reqToken)));
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public void registerUserByMobile(String mobile, String pwd, String autologinTo, String sourceCode, String businessPlat, String sourcePlat,
                                     String internationCode, long tenantId, String smsCode) throws AccountException {
        registerUserByMobile(mobile, pwd, autologinTo, sourceCode, businessPlat, sourcePlat, internationCode, tenantId, null, null, smsCode);
    }

    @Override
    public void registerUserByMobile(String mobile, String pwd, String autologinTo, String sourceCode, String businessPlat, String sourcePlat,
                                     String internationCode, long tenantId, String pushId, String clientVersion, String smsCode)
            throws AccountException {
        try {
            // Same body building as registerUser, keyed by mobile and carrying the SMS code; the
            // SDK's reply is not returned.
            mSdk.register(json("mobile", mobile, "password", pwd, "auto_login", autoLogin(autologinTo), "source_code", sourceCode,
                    "business_plat", businessPlat, "source_plat", sourcePlat, "international_code", internationCode, "tenant_id", tenantId,
                    "push_id", pushId, "client_version", clientVersion, "sms_code", smsCode));
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    /**
     * Completes an e-mail registration with the code the server mailed.
     */
    @Override
    public void registerUserByEmail(@NonNull String email, @NonNull String pwd, String autologinTo, long tenantId, @NonNull String realName,
                                    @NonNull String emailCode) throws ResourceException {
        // tenantId is a long here and goes into the body as a number, while the other overload's
        // String tenantId goes in as text. There is no catch, so ResourceException reaches the
        // caller unconverted.
        mSdk.register(json("email", email, "password", pwd, "auto_login", autoLogin(autologinTo), "tenant_id", tenantId,
                "real_name", realName, "email_code", emailCode));
    }

    /**
     * Starts an e-mail registration: the server mails a code to the address.
     */
    @Override
    public void registerUserByEmail(@NonNull String email, @NonNull String pwd, String autologinTo, @NonNull String tenantId,
                                    @NonNull String realName) throws ResourceException {
        mSdk.register(json("email", email, "password", pwd, "auto_login", autoLogin(autologinTo), "tenant_id", tenantId,
                "real_name", realName));
    }

    @Override
    public String getAvatarWithUid(long uid, String size, int defaultImg) {
        // An unset CSAvatarInstance falls back to cscommon, the instance
        // getAvatarWithUidInEnvProduct always uses.
        String instance = GlobalHttpConfig.getArgument("CSAvatarInstance");
        return avatarUrl(instance == null ? "cscommon" : instance, uid, size, defaultImg);
    }

    @Override
    public String getAvatarWithUidInEnvProduct(long uid, String size, int type) {
        return avatarUrl("cscommon", uid, size, type);
    }

    private static String avatarUrl(String instance, long uid, String size, int defaultImg) {
        String base = GlobalHttpConfig.getArgument("ContentBaseUrl");
        // Example: with ContentBaseUrl unset, uid 42, size "80" and defaultImg 1 give
        // "static/cscommon/avatar/42/42.jpg?defaultImage=1&size=80"; a null size drops the size
        // parameter. The base is read on each call, so a later bindArgument takes effect at once.
        return (base == null ? "" : base) + "static/" + instance + "/avatar/" + uid + "/" + uid + ".jpg?defaultImage=" + defaultImg
                + (size == null ? "" : "&size=" + size);
    }

    @Override
    public void unregisterInvalidTokenListener(OnInvalidTokenListener listener) {
        synchronized (mInvalidTokenListeners) {
            // Removes by value through the values view; Collection.remove takes out one matching
            // entry, so a listener registered under two keys keeps the other.
            mInvalidTokenListeners.values().remove(listener);
        }
    }

    @Override
    public void unregisterInvalidTokenListener(String key) {
        synchronized (mInvalidTokenListeners) {
            mInvalidTokenListeners.remove(key);
        }
    }

    @Override
    public void registerInvalidTokenListener(OnInvalidTokenListener listener) {
        // The key is the listener's identity hash as text, so registering the same object twice
        // keeps one entry; it can be unregistered by object or by that same string.
        registerInvalidTokenListener(String.valueOf(System.identityHashCode(listener)), listener);
    }

    @Override
    public void registerInvalidTokenListener(String key, OnInvalidTokenListener listener) {
        synchronized (mInvalidTokenListeners) {
            // A listener already under this key is replaced.
            mInvalidTokenListeners.put(key, listener);
        }
    }

    @Override
    public User getUserById(long id, String realm, boolean fromServer) throws DaoException {
        // fromServer skips the cache read, but the fresh user is still stored below, so that path
        // also refreshes the cache.
        User user = fromServer ? null : mUserCache.get(id);
        if (user == null) {
            try {
                user = UserImpl.parseUser(mSdk.getUser(id));
            } catch (ResourceException e) {
                // Failures become a DaoException carrying the id, the SDK message and the original
                // cause.
                throw new DaoException("user " + id + ": " + e.getMessage(), e);
            }
            mUserCache.put(id, user);
        }
        return user;
    }

    @Override
    public User getUserById(long id, String realm) throws DaoException {
        // The default lookup prefers the cache.
        return getUserById(id, realm, false);
    }

    @Override
    public List<User> searchUser(String usernameOrLiteral, int from, int count) throws DaoException {
        try {
            // Search results pass through users(), so they fill the cache too.
            return users(mSdk.searchUser(usernameOrLiteral, from, count));
        } catch (ResourceException e) {
            throw new DaoException("search " + usernameOrLiteral + ": " + e.getMessage(), e);
        }
    }

    @Override
    public List<User> getUserInfo(long[] ids, String srcFrom) throws DaoException {
        try {
            return users(mSdk.queryUsers(ids));
        } catch (ResourceException e) {
            throw new DaoException("query users: " + e.getMessage(), e);
        }
    }

    /**
     * Converts in order and caches each user by uid; an empty SDK list gives an empty list.
     */
    private List<User> users(List<com.nd.uc.authentication.model.User> sdkUsers) {
        List<User> users = new ArrayList<User>();
        for (com.nd.uc.authentication.model.User sdkUser : sdkUsers) {
            User user = UserImpl.parseUser(sdkUser);
            mUserCache.put(user.getUid(), user);
            users.add(user);
        }
        return users;
    }

    @Override
    public Captcha getCaptcha(String bizType) throws ResourceException {
        JSONObject captcha = mSdk.getCaptcha(bizType);
        // optString yields "" for a missing id or url rather than null.
        return new Captcha(captcha.optString("id"), captcha.optString("url"));
    }

    @Override
    public void checkCaptcha(String captchaId, String code, String type) throws ResourceException {
        // ResourceException passes through unconverted, as in getCaptcha.
        mSdk.checkCaptcha(captchaId, code, type);
    }

    @Override
    public boolean sendSMSCodeToUser(String phoneNum, SMSOpType opType) throws AccountException {
        // The short overloads pass null for source platform, captcha fields and ignoreStatus.
        return sendSMSCodeToUser(null, phoneNum, opType, null, null, null, null);
    }

    @Override
    public boolean sendSMSCodeToUser(String phoneNum, SMSOpType opType, String internationCode) throws AccountException {
        return sendSMSCodeToUser(null, phoneNum, opType, null, null, internationCode, null);
    }

    @Override
    public boolean sendSMSCodeToUser(String sourcePlat, String phoneNum, SMSOpType opType) throws AccountException {
        return sendSMSCodeToUser(sourcePlat, phoneNum, opType, null, null, null, null);
    }

    @Override
    public boolean sendSMSCodeToUser(String sourcePlat, String phoneNum, SMSOpType opType, String internationCode) throws AccountException {
        return sendSMSCodeToUser(sourcePlat, phoneNum, opType, null, null, internationCode, null);
    }

    @Override
    public boolean sendSMSCodeToUser(String sourcePlat, String phoneNum, SMSOpType opType, String captchaId, String captchaValue,
                                     String internationCode, String ignoreStatus) throws AccountException {
        try {
            // opType must be non-null because its wire value is read here; the method returns true
            // or throws.
            mSdk.sendSmsCode(sourcePlat, phoneNum, opType.getValue(), captchaId, captchaValue, ignoreStatus);
            return true;
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public boolean resetPassword(String phoneNum, String verifyCode, String newPassword) throws AccountException {
        return resetPassword(phoneNum, verifyCode, newPassword, null);
    }

    @Override
    public boolean resetPassword(String phoneNum, String verifyCode, String newPassword, String internationCode) throws AccountException {
        try {
            // Fields left null, such as international_code from the three-argument overload, are
            // left out of the body by json().
            mSdk.resetPassword(json("mobile", phoneNum, "sms_code", verifyCode, "new_password", newPassword,
                    "international_code", internationCode));
            return true;
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public void resetPasswordByEmail(@NonNull String email, @NonNull String tenantId, @NonNull String emailCode, @NonNull String password)
            throws ResourceException {
        // Unlike resetPassword, the SDK's ResourceException reaches the caller unconverted.
        mSdk.resetPassword(json("email", email, "tenant_id", tenantId, "email_code", emailCode, "new_password", password));
    }

    @Override
    public SessionResult getSession(int sessionType) throws ResourceException {
        // The id comes from the session_id field; a missing field gives "".
        return new SessionResult(mSdk.getSession(sessionType).optString("session_id"));
    }

    @Override
    public String getOrgName() {
        // null until setOrgName is called.
        return mOrgName;
    }

    @Override
    public void setOrgName(String orgName) {
        mOrgName = orgName;
    }

    /**
     * @return the image uri of the captcha, for the organisation set by setOrgName
     */
    @Override
    public String getIdentifyCodeUri(String captchaId) {
        String base = GlobalHttpConfig.getArgument("CaptchaBaseUrl");
        // Example: captchaId "c1" with org name "o" gives
        // "<CaptchaBaseUrl>captchas/c1/image?org_name=o". With no org name the query is left off,
        // and an unset base leaves the path relative.
        return (base == null ? "" : base) + "captchas/" + captchaId + "/image" + (mOrgName == null ? "" : "?org_name=" + mOrgName);
    }

    @Override
    public String getCsDownPreHostAgent() {
        // null only when both parts are unset; otherwise a missing part counts as empty, so prefix
        // "h" with a null agent gives "h".
        return mCsDownPre == null && mCsDownAgent == null ? null
                : (mCsDownPre == null ? "" : mCsDownPre) + (mCsDownAgent == null ? "" : mCsDownAgent);
    }

    @Override
    public void setCsDownPreHostAgent(String csDownPre, String csDownAgent) {
        // Both parts are replaced on every call; passing null clears one.
        mCsDownPre = csDownPre;
        mCsDownAgent = csDownAgent;
    }

    @Override
    public void registerGuestListener(String key, OnGuestListener guestListener) {
        synchronized (mGuestListeners) {
            // A listener already under this key is replaced.
            mGuestListeners.put(key, guestListener);
        }
    }

    @Override
    public void unregisterGuestListener(String key) {
        synchronized (mGuestListeners) {
            mGuestListeners.remove(key);
        }
    }

    @Override
    public boolean isGuest() {
        return mGuest;
    }

    @Override
    public void setGuestMode(boolean guestMode) {
        // Setting the current value is a no-op, so listeners hear only real changes.
        if (mGuest == guestMode) {
            return;
        }
        // The flag is set before listeners run, so isGuest inside a callback already returns the
        // new mode.
        mGuest = guestMode;
        List<OnGuestListener> listeners;
        synchronized (mGuestListeners) {
            // Same snapshot-then-call pattern as the token listeners.
            listeners = new ArrayList<OnGuestListener>(mGuestListeners.values());
        }
        for (OnGuestListener listener : listeners) {
            listener.onGuestModeChanged(guestMode);
        }
    }

    /**
     * @return the MAC authorization of the request from the current session, or null when no user
     * is signed in; with autoAuth an expired token is refreshed first
     */
    @Override
    public String getMACContent(IRequestDelegate delegate, boolean autoAuth) {
        com.nd.uc.authentication.CurrentUser user = mSdk.getCurrentUser();
        if (user == null) {
            return null;
        }
        // Only with autoAuth is an expired token refreshed first; a failed refresh gives null
        // rather than an exception.
        if (autoAuth && user.isExpired()) {
            try {
                mSdk.refreshToken();
            } catch (ResourceException e) {
                return null;
            }
        }
        // Signs using the request's method and url taken from the delegate.
        return user.getMacContent(delegate.getMethod(), delegate.getUrl());
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        // Bound as the global UCBaseUrl argument and also handed to the SDK; setCSBaseUrl and
        // setCSSessionUrl only bind their argument.
        GlobalHttpConfig.bindArgument("UCBaseUrl", baseUrl);
        mSdk.setBaseUrl(baseUrl);
    }

    @Override
    public void setCSBaseUrl(String baseUrl) {
        GlobalHttpConfig.bindArgument("CSBaseUrl", baseUrl);
    }

    @Override
    public void setCSSessionUrl(String baseUrl) {
        GlobalHttpConfig.bindArgument("CSSessionUrl", baseUrl);
    }

    @Override
    public void setCaptchaBaseUrl(String baseUrl) {
        GlobalHttpConfig.bindArgument("CaptchaBaseUrl", baseUrl);
        // Same pair of steps as setBaseUrl; getIdentifyCodeUri reads this CaptchaBaseUrl back.
        mSdk.setCaptchaBaseUrl(baseUrl);
    }

    private static boolean autoLogin(String autoLoginTo) {
        // true for any non-empty string.
        return autoLoginTo != null && !autoLoginTo.isEmpty();
    }

    private static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            // pairs alternate key and value, so the array length must be even or the last key
            // reads past the end; putOpt skips a pair whose value is null, which is how optional
            // fields stay out of the body.
            for (int i = 0; i < pairs.length; i += 2) {
                json.putOpt((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // JSONException is checked, so it is wrapped and callers need not declare it.
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
