/*
 * Wraps an SDK user so it can be returned as the adapter's User. Each getter reads the wrapped
 * object at call time, and getUserName returns the SDK's login name. parseUser is the only way in
 * and turns a null SDK user into null.
 */
package com.nd.uc.ucsdkadapter.impl.auth;

import com.nd.uc.ucsdkadapter.core.User;

/**
 * The adapter's user over the SDK's user.
 */
public class UserImpl implements User {

    private final com.nd.uc.authentication.model.User mUser;

    private UserImpl(com.nd.uc.authentication.model.User user) {
        mUser = user;
    }

    public static User parseUser(com.nd.uc.authentication.model.User user) {
        return user == null ? null : new UserImpl(user);
    }

    @Override
    public long getUid() {
        return mUser.getUid();
    }

    @Override
    public String getUserName() {
        return mUser.getLoginName();
    }

    @Override
    public String getNickName() {
        return mUser.getNickName();
    }

    @Override
    public String getMobile() {
        return mUser.getMobile();
    }

    @Override
    public String getEmail() {
        return mUser.getEmail();
    }
}
