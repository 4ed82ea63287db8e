/*
 * Receives the new value each time guest mode actually changes.
 */
package com.nd.uc.ucsdkadapter;

/**
 * 访客状态监听器
 */
public interface OnGuestListener {

    void onGuestModeChanged(boolean guest);
}
