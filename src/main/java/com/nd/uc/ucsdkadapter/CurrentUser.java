package com.nd.uc.ucsdkadapter;

import com.nd.smartcan.core.restful.ResourceException;
import com.nd.uc.ucsdkadapter.core.AccountException;
import com.nd.uc.ucsdkadapter.core.User;

import java.util.List;

/**
 * 当前用户信息接口
 */
public interface CurrentUser {
    /**
     * 获取用户
     * @return user
     * @deprecated
     * @see CurrentUser#getUserInfo
     */
    @Deprecated
    User getUser();

    /**
     * 获取用户信息
     *
     * @return user
     */
    User getUserInfo() throws AccountException;

    /**
     * 获取用户信息
     *
     * @param fromServer true:从服务器端获取，false:从缓存获取
     * @return user
     */
    User getUserInfo(boolean fromServer) throws AccountException;

    /**
     * 获取用户信息
     *
     * @param realm      查询来源
     * @param fromServer true:从服务器端获取，false:从缓存获取
     * @return user
     */
    User getUserInfo(String realm, boolean fromServer) throws AccountException;

    /**
     * 更新手机号
     *
     * @param mobile    手机号
     * @param smsCode 手机验证码
     */
    void updateMobile(String mobile, String smsCode) throws IllegalArgumentException, AccountException;

    /**
     * 更新手机号
     *
     * @param mobile          手机号
     * @param smsCode         手机验证码
     * @param internationCode 国际化代码
     */
    void updateMobile(String mobile, String smsCode, String internationCode) throws IllegalArgumentException, AccountException;

    /**
     * 更新手机号
     *
     * @param mobile          手机号
     * @param smsCode         手机验证码
     * @param internationCode 国际化代码
     * @param pwd             密码
     */
    void updateMobile(String mobile, String smsCode, String internationCode, String pwd) throws IllegalArgumentException, AccountException;

    /**
     * 修改密码
     *
     * @param oldPwd 老密码
     * @param newPwd 新密码
     * @return 修改结果
     */
    boolean updatePassword(String oldPwd, String newPwd) throws IllegalArgumentException, AccountException;

    /**
     * 更新用户名
     *
     * @param userName 用户名
     */
    void updateUserName(String userName) throws IllegalArgumentException, AccountException;

    /**
     * 更新昵称
     *
     * @param userNickName 昵称
     */
    void updateUserNickName(String userNickName) throws AccountException;
    /**
     * 绑定邮箱(必须已登录)
     *
     * @param email      邮箱
     * @throws ResourceException
     */
    void bindEmail(String email) throws ResourceException;

    /**
     * 解绑邮箱(必须已登录)
     *
     * @throws ResourceException
     */
    void unbindEmail() throws ResourceException;

    /**
     * 解绑第三方用户(必须已登录)
     *
     * @param sourcePlat 第三方平台标识
     * @throws ResourceException
     */
    void unbindThirdUser(String sourcePlat) throws ResourceException;

    /**
     * 获取第三方平台的用户关联关系
     *
     * @throws ResourceException
     */
    String getThirdUsers() throws ResourceException;

    /**
     * 设置默认UID
     * @param uid
     * @throws ResourceException
     */
    void setDefaultUser(long uid) throws ResourceException;

    /**
     * 取得关联的用户鉴权ID
     */
    List<Long> getAssociateUsers();
}
