package com.nd.uc.ucsdkadapter.impl.uc;

/**
 * The default implementation (UCManager.useAuthSdk() not called): the same user-centre client as
 * the auth implementation.
 */
public class UCManagerImpl extends com.nd.uc.ucsdkadapter.impl.auth.UCManagerImpl {
}
