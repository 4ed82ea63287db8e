// Stand-in for the user-centre SDK: a plain client of the user-centre
// server. It holds the signed-in sessions (the current one gives the current uid), signs requests
// with the session's MAC key, and drops a session whose token the server refuses, telling its
// listener. Requests go through StandInServer.url, so the setting points them at this machine.
package com.nd.uc.authentication;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.uc.authentication.model.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

public class AuthenticationManager {

    public interface OnTokenInvalidListener {
        void onTokenInvalid(long uid);
    }

    private static final AuthenticationManager INSTANCE = new AuthenticationManager();

    private final Map<Long, CurrentUser> mSessions = new LinkedHashMap<Long, CurrentUser>();
    private CurrentUser mCurrent;
    private volatile String mBaseUrl = "";
    private volatile String mCaptchaBaseUrl = "";
    private volatile OnTokenInvalidListener mListener;
    private volatile long mServerTimeOffset;

    public static AuthenticationManager getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    public void setCaptchaBaseUrl(String captchaBaseUrl) {
        mCaptchaBaseUrl = captchaBaseUrl;
    }

    public void setOnTokenInvalidListener(OnTokenInvalidListener listener) {
        mListener = listener;
    }

    public CurrentUser login(String account, String password, String accountKey, String captchaId, String captcha) throws ResourceException {
        return startSession(request("POST", ucUrl("tokens"), json("login_name", account, "password", password,
                "account_key", accountKey, "captcha_id", captchaId, "captcha", captcha), null));
    }

    public CurrentUser loginThird(String sourcePlat, String openId, String accessToken, String nickName, long serverCode, boolean autoCreate)
            throws ResourceException {
        return startSession(request("POST", ucUrl("third_tokens"), json("source_plat", sourcePlat, "open_id", openId,
                "access_token", accessToken, "nick_name", nickName, "server_code", serverCode, "auto_create", autoCreate), null));
    }

    public synchronized CurrentUser getCurrentUser() {
        return mCurrent;
    }

    /**
     * Makes the session of a user signed in on this device the current one.
     */
    public synchronized void setCurrentUser(long uid) throws ResourceException {
        CurrentUser user = mSessions.get(uid);
        if (user == null) {
            throw new ResourceException(401, "user not signed in", new ExtraErrorInfo("UC/USER_NOT_LOGIN", "user not signed in"));
        }
        mCurrent = user;
    }

    /**
     * Revokes the current token on the server, then drops the session.
     */
    public void logout() throws ResourceException {
        CurrentUser user = getCurrentUser();
        if (user != null) {
            request("DELETE", ucUrl("tokens/" + user.getAccessToken()), null, user);
            drop(user);
        }
    }

    /**
     * Drops the session here, without asking the server.
     */
    public synchronized void drop(CurrentUser user) {
        mSessions.remove(user.getUserId());
        if (mCurrent == user) {
            mCurrent = mSessions.isEmpty() ? null : mSessions.values().iterator().next();
        }
    }

    public void refreshToken() throws ResourceException {
        CurrentUser user = getCurrentUser();
        if (user == null) {
            throw new ResourceException(401, "not signed in", new ExtraErrorInfo("UC/USER_NOT_LOGIN", "not signed in"));
        }
        user.setToken(request("POST", ucUrl("tokens/" + user.getRefreshToken() + "/actions/refresh"), null, null));
    }

    /**
     * Takes the server's clock, which the MAC nonces then use.
     */
    public void updateServerTime() throws ResourceException {
        mServerTimeOffset = request("GET", ucUrl("server_time"), null, null).optLong("server_time") - System.currentTimeMillis();
    }

    long getServerTime() {
        return System.currentTimeMillis() + mServerTimeOffset;
    }

    /**
     * @return the server's session for the purpose (register, login, reset password...): session_id
     */
    public JSONObject getSession(int sessionType) throws ResourceException {
        return request("POST", ucUrl("sessions"), json("session_type", sessionType), null);
    }

    /**
     * @return the new captcha: id, and url of its image (on this machine when the setting is given)
     */
    public JSONObject getCaptcha(String bizType) throws ResourceException {
        JSONObject captcha = request("POST", join(mCaptchaBaseUrl, "captchas"), json("biz_type", bizType), null);
        return put(captcha, "url", StandInServer.url(captcha.optString("url")));
    }

    public void checkCaptcha(String captchaId, String code, String type) throws ResourceException {
        request("POST", join(mCaptchaBaseUrl, "captchas/" + captchaId + "/actions/check"), json("code", code, "type", type), null);
    }

    public void sendSmsCode(String sourcePlat, String mobile, String opType, String captchaId, String captcha, String ignoreStatus)
            throws ResourceException {
        request("POST", ucUrl("smses"), json("source_plat", sourcePlat, "mobile", mobile, "op_type", opType,
                "captcha_id", captchaId, "captcha", captcha, "ignore_status", "true".equals(ignoreStatus)), null);
    }

    /**
     * Registers the user the fields describe; with auto_login the new user is signed in.
     *
     * @return the new user, or null when the server only sent a code to confirm the e-mail address
     */
    public User register(JSONObject fields) throws ResourceException {
        JSONObject answer = request("POST", ucUrl("users"), fields, null);
        if (answer.has("access_token")) {
            return startSession(answer).getUserInfo(false);
        }
        return answer.has("user_id") ? User.parse(answer) : null;
    }

    public void resetPassword(JSONObject fields) throws ResourceException {
        request("POST", ucUrl("users/actions/reset_password"), fields, null);
    }

    public User getUser(long uid) throws ResourceException {
        return User.parse(request("GET", ucUrl("users/" + uid), null, signer()));
    }

    public List<User> searchUser(String name, int from, int count) throws ResourceException {
        return users(request("GET", ucUrl("users/actions/search?name=" + encode(name) + "&$offset=" + from + "&$limit=" + count), null, signer()));
    }

    public List<User> queryUsers(long[] uids) throws ResourceException {
        JSONArray ids = new JSONArray();
        for (long uid : uids) {
            ids.put(uid);
        }
        return users(request("POST", ucUrl("users/actions/query"), json("user_ids", ids), signer()));
    }

    String ucUrl(String path) {
        return join(mBaseUrl, path);
    }

    private CurrentUser signer() throws ResourceException {
        CurrentUser user = getCurrentUser();
        if (user == null) {
            throw new ResourceException(401, "not signed in", new ExtraErrorInfo("UC/USER_NOT_LOGIN", "not signed in"));
        }
        return user;
    }

    private synchronized CurrentUser startSession(JSONObject token) {
        CurrentUser user = new CurrentUser(this, token);
        mSessions.put(user.getUserId(), user);
        mCurrent = user;
        return user;
    }

    /**
     * Sends the request (signed by the session when one is given) and answers the server's JSON;
     * an error answer throws its code, no answer throws without error info.
     */
    JSONObject request(String method, String url, JSONObject body, CurrentUser signer) throws ResourceException {
        int status;
        String text;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.url(url)).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Accept", "application/json");
            if (signer != null) {
                connection.setRequestProperty("Authorization", signer.getMacContent(method, url));
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            status = connection.getResponseCode();
            text = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
        } catch (IOException | RuntimeException e) {
            throw new ResourceException(0, "no answer from " + url + ": " + e, null);
        }
        JSONObject answer;
        try {
            answer = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            throw new ResourceException(status, "bad answer from " + url, null);
        }
        if (status >= 400) {
            String code = answer.optString("code");
            if (signer != null && status == 401 && code.startsWith("UC/AUTH_")) {
                drop(signer);
                OnTokenInvalidListener listener = mListener;
                if (listener != null) {
                    listener.onTokenInvalid(signer.getUserId());
                }
            }
            throw new ResourceException(status, answer.optString("message"), new ExtraErrorInfo(code, answer.optString("message")));
        }
        return answer;
    }

    /**
     * @return a JSON object of the name/value pairs, leaving out null values
     */
    static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(json, (String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    private static JSONObject put(JSONObject json, String name, Object value) {
        try {
            return json.putOpt(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<User> users(JSONObject answer) {
        List<User> users = new ArrayList<User>();
        JSONArray items = answer.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            users.add(User.parse(items.optJSONObject(i)));
        }
        return users;
    }

    private static String join(String base, String path) {
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
