// Stand-in for the user-centre SDK: a user as the user-centre server describes it.
package com.nd.uc.authentication.model;

import org.json.JSONObject;

public class User {

    private long mUid;
    private String mLoginName;
    private String mNickName;
    private String mMobile;
    private String mEmail;

    public User() {
    }

    public static User parse(JSONObject json) {
        User user = new User();
        user.mUid = json.optLong("user_id");
        user.mLoginName = json.optString("login_name");
        user.mNickName = json.optString("nick_name");
        user.mMobile = json.optString("mobile");
        user.mEmail = json.optString("email");
        return user;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        mUid = uid;
    }

    public String getLoginName() {
        return mLoginName;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getEmail() {
        return mEmail;
    }
}
