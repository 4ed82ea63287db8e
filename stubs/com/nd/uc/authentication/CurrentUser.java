// Stand-in for the user-centre SDK: the session of a signed-in user (its token and MAC key) and the
// operations on the user's own account, sent signed to the user-centre server.
package com.nd.uc.authentication;

import com.nd.smartcan.core.restful.ResourceException;
import com.nd.uc.authentication.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CurrentUser {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final AuthenticationManager mManager;
    private volatile JSONObject mToken;
    private User mUser;

    CurrentUser(AuthenticationManager manager, JSONObject token) {
        mManager = manager;
        mToken = token;
    }

    public long getUserId() {
        return mToken.optLong("user_id");
    }

    String getAccessToken() {
        return mToken.optString("access_token");
    }

    String getRefreshToken() {
        return mToken.optString("refresh_token");
    }

    void setToken(JSONObject token) {
        mToken = token;
    }

    public boolean isExpired() {
        return mToken.optLong("expires_at") < System.currentTimeMillis();
    }

    /**
     * @return the MAC authorization header for the request: the token id, a nonce, and the
     * HMAC-SHA256 of nonce, method, path and host with the session's key
     */
    public String getMacContent(String method, String url) {
        URI uri = URI.create(url);
        String nonce = mManager.getServerTime() + ":" + Long.toHexString(RANDOM.nextLong());
        String path = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        String text = nonce + "\n" + method.toUpperCase() + "\n" + path + "\n" + uri.getHost() + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mToken.optString("mac_key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return "MAC id=\"" + getAccessToken() + "\",nonce=\"" + nonce + "\",mac=\"" + signature + "\"";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public User getUserInfo(boolean fromServer) throws ResourceException {
        if (fromServer || mUser == null) {
            mUser = User.parse(me("GET", "", null));
        }
        return mUser;
    }

    public void updateMobile(String mobile, String smsCode, String internationCode, String pwd) throws ResourceException {
        mUser = User.parse(me("PUT", "/mobile", AuthenticationManager.json("mobile", mobile, "sms_code", smsCode,
                "international_code", internationCode, "password", pwd)));
    }

    public void updatePassword(String oldPwd, String newPwd) throws ResourceException {
        me("PUT", "/password", AuthenticationManager.json("old_password", oldPwd, "new_password", newPwd));
    }

    public void updateUserName(String userName) throws ResourceException {
        mUser = User.parse(me("PUT", "", AuthenticationManager.json("user_name", userName)));
    }

    public void updateUserNickName(String nickName) throws ResourceException {
        mUser = User.parse(me("PUT", "", AuthenticationManager.json("nick_name", nickName)));
    }

    public void bindEmail(String email) throws ResourceException {
        mUser = User.parse(me("PUT", "/email", AuthenticationManager.json("email", email)));
    }

    public void unbindEmail() throws ResourceException {
        mUser = User.parse(me("DELETE", "/email", null));
    }

    public void bindThirdUser(String sourcePlat, String openId, String accessToken) throws ResourceException {
        me("POST", "/third_users", AuthenticationManager.json("source_plat", sourcePlat, "open_id", openId, "access_token", accessToken));
    }

    public void unbindThirdUser(String sourcePlat) throws ResourceException {
        me("DELETE", "/third_users/" + sourcePlat, null);
    }

    /**
     * @return the third-platform accounts bound to the user, as the server's JSON list
     */
    public String getThirdUsers() throws ResourceException {
        return me("GET", "/third_users", null).optJSONArray("items").toString();
    }

    public void setDefaultUser(long uid) throws ResourceException {
        me("PUT", "/default_user", AuthenticationManager.json("user_id", uid));
    }

    /**
     * @return the uids associated with the user, as given at sign-in
     */
    public List<Long> getAssociateUsers() {
        List<Long> uids = new ArrayList<Long>();
        JSONArray array = mToken.optJSONArray("associate_users");
        for (int i = 0; array != null && i < array.length(); i++) {
            uids.add(array.optLong(i));
        }
        return uids;
    }

    private JSONObject me(String method, String path, JSONObject body) throws ResourceException {
        return mManager.request(method, mManager.ucUrl("users/me" + path), body, this);
    }
}
