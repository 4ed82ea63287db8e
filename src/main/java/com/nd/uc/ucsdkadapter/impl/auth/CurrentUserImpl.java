/*
 * Adapts the authentication library's current-user object to the adapter's CurrentUser interface.
 * Instances come only from parseCurrentUser, which wraps a non-null delegate. Most methods forward
 * straight to the delegate. User info, mobile, password, user name and nickname calls turn the
 * delegate's ResourceException into AccountException through ConvertUtil. Email, third-party,
 * default-user and associate-user calls pass the delegate's results and ResourceException through
 * unchanged. Overloads funnel into the form with the most parameters.
 */
package com.nd.uc.ucsdkadapter.impl.auth;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.uc.ucsdkadapter.CurrentUser;
import com.nd.uc.ucsdkadapter.core.AccountException;
import com.nd.uc.ucsdkadapter.core.User;

import java.util.List;

/**
 * 当前用户接口实现类
 */
public class CurrentUserImpl implements CurrentUser {
    /**
     * The wrapped delegate, set once by the private constructor and used by every method.
     */
    private com.nd.uc.authentication.CurrentUser currentUser;

    private CurrentUserImpl(com.nd.uc.authentication.CurrentUser currentUser) {
        this.currentUser = currentUser;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * A null input gives null rather than a wrapper, so callers must check the result before use.
     */
    public static CurrentUser parseCurrentUser(com.nd.uc.authentication.CurrentUser user) {
        return user == null ? null : new CurrentUserImpl(user);
    }

    @Override
    public User getUserInfo() throws AccountException {
        // Chains to getUserInfo(false) and then to getUserInfo("", false), so the no-argument form
        // reads from the cache.
        return this.getUserInfo(false);
    }

    @Override
    public User getUserInfo(boolean fromServer) throws AccountException {
        return this.getUserInfo("", fromServer);
    }

    @Override
    public User getUserInfo(String realm, boolean fromServer) throws AccountException {
        try {
            // Only fromServer reaches the delegate; the realm argument is not passed on.
            return UserImpl.parseUser(currentUser.getUserInfo(fromServer));
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    @Deprecated
    public User getUser() {
        // Builds a local User with only the uid copied from the delegate; no lookup is made and
        // other fields keep the model's defaults.
        com.nd.uc.authentication.model.User user = new com.nd.uc.authentication.model.User();
        user.setUid(currentUser.getUserId());
        return UserImpl.parseUser(user);
    }

    @Override
    public void updateMobile(String mobile, String smsCode, String countryCode) throws IllegalArgumentException, AccountException {
        // An empty string stands in for the password here.
        this.updateMobile(mobile, smsCode, countryCode, "");
    }

    @Override
    public void updateMobile(String mobile, String smsCode, String countryCode, String pwd) throws IllegalArgumentException, AccountException {
        try {
            currentUser.updateMobile(mobile, smsCode, countryCode, pwd);
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public void updateMobile(String mobile, String smsCode) throws IllegalArgumentException, AccountException {
        // Passes null for both country code and password, unlike the three-argument overload,
        // which passes an empty password.
        this.updateMobile(mobile, smsCode, null, null);
    }

    @Override
    public boolean updatePassword(String oldPwd, String newPwd) throws IllegalArgumentException,
            AccountException {
        try {
            currentUser.updatePassword(oldPwd, newPwd);
            // Success is reported only by the absence of an exception; a failure surfaces as
            // AccountException, so false is never returned.
            return true;
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public void updateUserName(String userName) throws IllegalArgumentException, AccountException {
        try {
            currentUser.updateUserName(userName);
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public void updateUserNickName(String userNickName) throws AccountException {
        try {
            currentUser.updateUserNickName(userNickName);
        } catch (ResourceException e) {
            throw ConvertUtil.convertAccountException(e);
        }
    }

    @Override
    public void bindEmail(String email) throws ResourceException {
        // Unlike the update methods, the ResourceException is not converted here.
        currentUser.bindEmail(email);
    }

    @Override
    public void unbindEmail() throws ResourceException {
        currentUser.unbindEmail();
    }

    @Override
    public void unbindThirdUser(String sourcePlat) throws ResourceException {
        currentUser.unbindThirdUser(sourcePlat);
    }

    @Override
    public String getThirdUsers() throws ResourceException {
        return currentUser.getThirdUsers();
    }

    @Override
    public void setDefaultUser(long uid) throws ResourceException {
        currentUser.setDefaultUser(uid);
    }

    @Override
    public List<Long> getAssociateUsers() {
        return currentUser.getAssociateUsers();
    }

}
