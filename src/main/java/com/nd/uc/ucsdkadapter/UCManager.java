/*
 * Holds one process-wide UCManagerInterface and picks its implementation from a static flag: the
 * auth-package UCManagerImpl when useAuthSdk was called, otherwise the uc-package UCManagerImpl.
 * The choice is made once, on the first getInstance call, so useAuthSdk must run before that call
 * to have any effect.
 */
package com.nd.uc.ucsdkadapter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.uc.ucsdkadapter.impl.auth.UCManagerImpl;

/**
 * UC管理对象
 * 使用：UCManager.getInstance()
 */
public class UCManager {
    /**
     * UC 注册
     */
    public static final int SESSIONTYPE_REGISTER = 0;
    /**
     * UC 登录
     */
    public static final int SESSIONTYPE_LOGIN = 1;
    /**
     * UC 重置密码
     */
    public static final int SESSIONTYPE_RESET_PASSWORD = 2;


    /**
     * UC 短信验证码登录
     */
    public static final int SESSIONTYPE_LOGIN_SMS = 11;
    /**
     * UC 手机号重置密码
     */
    public static final int SESSIONTYPE_RESET_PASSWORD_MOBILE = 12;
    /**
     * UC 更新手机号
     */
    public static final int SESSIONTYPE_UPDATE_MOBILE = 13;

    /**
     * Read only when the singleton is first built; setting it after an instance exists does not
     * replace that instance.
     */
    private static boolean isAuthSdk = false;

    public UCManager() {
        // Boolean.FALSE unboxes to false, so the print never runs; the branch only keeps a
        // reference to the Hack class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static boolean isAuthSdk() {
        return UCManager.isAuthSdk;
    }

    public static void useAuthSdk() {
        UCManager.isAuthSdk = true;
    }

    private volatile static UCManagerInterface sInstance;

    /**
     * 获取实例
     *
     * @return UCManagerInterface instance
     */
    public static UCManagerInterface getInstance() {
        // Double-checked locking: the outer check skips the lock once built, the inner check stops
        // two racing threads from each creating an instance, and the volatile field lets other
        // threads see the finished object.
        if (sInstance == null) {
            synchronized (UCManager.class) {
                if (sInstance == null) {
                    sInstance = isAuthSdk() ? new UCManagerImpl() : new com.nd.uc.ucsdkadapter.impl.uc.UCManagerImpl();
                }
            }
        }
        return sInstance;
    }
}
