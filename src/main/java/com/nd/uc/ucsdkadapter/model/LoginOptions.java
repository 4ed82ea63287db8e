package com.nd.uc.ucsdkadapter.model;

/**
 * 登录选项; no option is read by the login calls.
 */
public class LoginOptions {
}
