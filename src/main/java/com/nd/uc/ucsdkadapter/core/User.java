/*
 * Read-only view of a user account's id, names, mobile and email.
 */
package com.nd.uc.ucsdkadapter.core;

/**
 * 用户信息
 */
public interface User {

    long getUid();

    String getUserName();

    String getNickName();

    String getMobile();

    String getEmail();
}
