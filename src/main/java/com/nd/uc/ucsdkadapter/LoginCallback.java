/*
 * Receives either the signed-in user or the reason a sign-in failed.
 */
package com.nd.uc.ucsdkadapter;

import com.nd.uc.ucsdkadapter.core.AccountException;

/**
 * 登录回调
 */
public interface LoginCallback {

    void onSuccess(CurrentUser currentUser);

    void onFailed(AccountException e);
}
