package com.nd.uc.ucsdkadapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.security.IRequestDelegate;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.uc.ucsdkadapter.core.AccountException;
import com.nd.uc.ucsdkadapter.core.SMSOpType;
import com.nd.uc.ucsdkadapter.core.User;
import com.nd.uc.ucsdkadapter.model.Captcha;
import com.nd.uc.ucsdkadapter.model.LoginOptions;
import com.nd.uc.ucsdkadapter.model.SessionResult;

import java.util.List;

/**
 * UC管理者统一接口
 */

public interface UCManagerInterface {

    /**
     * 获取当前用户
     *
     * @return currentUser
     */
    CurrentUser getCurrentUser();

    /**
     * 获取当前用户UID
     *
     * @return UID
     */
    long getCurrentUserId();

    /**
     * 设置当前用户
     *
     * @param uid 用户ID
     * @throws AccountException 业务异常
     */
    void setCurrentUser(long uid) throws AccountException;

    /**
     * 登录
     *
     * @param account  账号
     * @param password 密码
     * @param loginCB  登录回调
     */
    @Deprecated
    void login(String account, String password, LoginCallback loginCB);

    /**
     * 登录
     *
     * @param account    账号
     * @param password   密码
     * @param accountKey 账号类型
     * @param loginCB    登录回调
     */
    @Deprecated
    void login(String account, String password, String accountKey, LoginCallback loginCB)
            throws IllegalArgumentException;

    /**
     * 登录
     *
     * @param account       账号
     * @param password      密码
     * @param accountKey    账号类型
     * @param internationCode 国家代码
     * @param captchaId     验证码id
     * @param captcha       验证码
     * @param loginCB       登录回调
     */
    void login(String account, String password, LoginOptions loginOptions, String accountKey, String internationCode,
               String captchaId, String captcha, LoginCallback loginCB) throws IllegalArgumentException;

    /**
     * 登录
     *
     * @param account       账号
     * @param password      密码
     * @param accountKey    账号类型
     * @param loginCB       登录回调
     */
    @Deprecated
    void login(String account, String password, LoginOptions loginOptions, String accountKey,
               LoginCallback loginCB) throws IllegalArgumentException;

    /**
     * 登录
     *
     * @param account       账号
     * @param password      密码
     * @param accountKey    账号类型
     * @param captchaId     验证码ID
     * @param captcha       验证码/短信
     * @param internationCode 国际标识
     * @param extParams     扩展参数
     * @param loginCB       登录回调
     */
    void login(String account, String password, LoginOptions loginOptions, String accountKey, String captchaId, String captcha, String
            internationCode, String extParams, LoginCallback loginCB);

    /**
     * 第三方登录
     *
     * @param sourcePlat   第三方标识
     * @param openID       第三方平台openid
     * @param accessToken  第三方平台accessToken
     * @param thirdNick    第三方平台昵称
     * @param thirdAvatar  第三方平台头像
     * @param loginCB      登录回调
     */
    void loginThirdPlatform(String sourcePlat, String openID, String accessToken, String thirdNick, String thirdAvatar, LoginCallback loginCB);

    /**
     * 第三方登录(支持免密码登录)
     *
     * @param sourcePlat  第三方标识
     * @param serverCode  第三方登录返回的code
     * @param openID      第三方平台openid
     * @param accessToken 第三方平台accessToken
     * @param thirdNick   第三方平台昵称
     * @param thirdAvatar 第三方平台头像
     * @param loginCB     登录回调
     */
    void loginThirdPlatform(String sourcePlat, long serverCode, String openID, String accessToken, String thirdNick, String thirdAvatar,
                            LoginCallback loginCB);

    /**
     * 第三方绑定到UC
     *
     * @param sourcePlat   第三方标识
     * @param openID       第三方平台openid
     * @param accessToken  第三方平台accessToken
     * @param thirdNick    第三方平台昵称
     * @param thirdAvatar  第三方平台头像
     * @param loginCB      登录回调
     */
    void bindThirdPlatformToUc(String sourcePlat, String openID, String accessToken, String thirdNick, String thirdAvatar, LoginCallback loginCB);

    /**
     * 第三方登录UC
     *
     * @param sourcePlat   第三方标识
     * @param openID       第三方平台openid
     * @param accessToken  第三方平台accessToken
     * @param thirdNick    第三方平台昵称
     * @param thirdAvatar  第三方平台头像
     * @param loginCB      登录回调
     */
    void loginThirdPlatformToUc(String sourcePlat, String openID, String accessToken, String thirdNick, String thirdAvatar, LoginCallback loginCB);

    /**
     * 用户注销
     *
     * @param context 上下文
     * @throws AccountException 业务异常
     */
    @Deprecated
    void logout(Context context) throws AccountException;

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 强行登出
     */
    void logoutForce();

    /**
     * 刷新token
     *
     * @return 结果，false：失败
     * @throws AccountException 业务异常
     */
    boolean refreshToken() throws AccountException;

    /**
     * 更新服务器时间
     *
     * @return 是否成功
     * @throws AccountException 业务异常
     */
    boolean updateServerTime() throws AccountException;

    /**
     * 根据用户账号注册用户
     *
     * @param account     用户账号
     * @param password    密码
     * @param autoLoginTo 注册完后自动登录的终端 可为null，具体查看<see cref="AutoLoginTo"/>
     * @return 注册创建的用户
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    User registerUser(String account, String password, String autoLoginTo) throws IllegalArgumentException, AccountException;

    /**
     * 根据用户账号注册用户
     *
     * @param account         用户账号
     * @param password        密码
     * @param autoLoginTo     注册完后自动登录的终端 可为null，具体查看<see cref="AutoLoginTo"/>
     * @param captchaId       验证码ID
     * @param captcha         验证码
     * @return 注册创建的用户
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    User registerUser(String account, String password, String autoLoginTo, String captchaId, String captcha) throws IllegalArgumentException,
            AccountException;

    /**
     * 根据用户账号注册用户
     *
     * @param account         用户账号
     * @param password        密码
     * @param autoLoginTo     注册完后自动登录的终端 可为null，具体查看<see cref="AutoLoginTo"/>
     * @param captchaId       验证码ID
     * @param captcha         验证码
     * @param internationCode 国际化代码
     * @param sourcePlat      来源帐号
     * @param tenantId        租户id
     * @return 注册创建的用户
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    User registerUser(String account, String password, String autoLoginTo, String captchaId, String captcha, String internationCode,
                      String sourcePlat, long tenantId) throws IllegalArgumentException, AccountException;

    /**
     * 根据用户账号注册用户
     *
     * @param account         用户账号
     * @param password        密码
     * @param autoLoginTo     注册完后自动登录的终端 可为null，具体查看<see cref="AutoLoginTo"/>
     * @param captchaId       验证码ID
     * @param captcha         验证码
     * @param internationCode 国际化代码
     * @param sourcePlat      来源帐号
     * @param tenantId        租户id
     * @param reqToken        短信验证请求发送回调的reqToken
     * @return 注册创建的用户
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    User registerUser(String account, String password, String autoLoginTo, String captchaId, String captcha, String internationCode,
                      String sourcePlat, long tenantId, String reqToken)
            throws IllegalArgumentException, AccountException;

    /**
     * 根据手机号注册用户
     *
     * @param mobile          用户手机号
     * @param pwd             密码
     * @param autologinTo     注册完后自动登录的终端 可为null，具体查看<see cref="AutoLoginTo"/>
     * @param sourceCode      平台类型 1:Web 2:Android 3:Windows Phone 4:IPhone/IPad 5:Symbian 6:WM
     * @param businessPlat    注册用途 具体查看<see cref="BusinessPlat"/>
     * @param sourcePlat      来源帐号 排重时以此参数为准 <see cref="SourcePlat"/>
     * @param internationCode 国家代码
     * @param smsCode         短信验证码
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    void registerUserByMobile(String mobile, String pwd, String autologinTo, String sourceCode, String businessPlat, String sourcePlat,
                              String internationCode, long tenantId, String smsCode) throws IllegalArgumentException, AccountException;

    /**
     * Same as the overload above, with pushId and clientVersion also passed along; smsCode stays
     * the last argument in both.
     */
    void registerUserByMobile(String mobile, String pwd, String autologinTo, String sourceCode, String businessPlat, String sourcePlat,
                              String internationCode, long tenantId, String pushId, String clientVersion, String smsCode) throws IllegalArgumentException, AccountException;
    /**
     * 根据邮箱注册用户
     *
     * @param email           用户邮箱
     * @param pwd             密码
     * @param autologinTo     注册完后自动登录的终端 可为null，具体查看<see cref="AutoLoginTo"/>
     * @param tenantId        租户id
     * @param realName        真实姓名
     * @param emailCode       邮箱验证码
     * @throws ResourceException
     */
    void registerUserByEmail(@NonNull String email, @NonNull String pwd, String autologinTo, long tenantId, @NonNull
            String realName, @NonNull String emailCode) throws ResourceException;

    /**
     * Unlike the overload above, tenantId is a String here and there is no emailCode parameter.
     */
    void registerUserByEmail(@NonNull String email, @NonNull String pwd, String autologinTo, @NonNull String tenantId, @NonNull String realName) throws
            ResourceException;

    /**
     * 获取指定uid的头像
     *
     * @param uid        用户ID
     * @param size       大小
     *                   32 :32 * 32
     *                   64 :64 * 64
     *                   128:128 * 128
     * @param defaultImg 服务不可用或头像为空返回该默认图 0-5表示不同默认图 目前6个图,人像、圆形 0~5。如果defaultImg=-1则会返回默认网络图片
     * @return 头像地址;默认为人像，如果defaultImg=-1则会返回默认网络图片
     */
    String getAvatarWithUid(long uid, String size, int defaultImg);

    /**
     * 获取服务侧的指定uid的头像
     */
    String getAvatarWithUidInEnvProduct(long uid, String size, int type);

    /**
     * 解除token失效监听器
     */
    @Deprecated
    void unregisterInvalidTokenListener(OnInvalidTokenListener listener);

    /**
     * 解除token失效监听器
     */
    void unregisterInvalidTokenListener(String key);

    /**
     * 注册token失效监听器
     */
    @Deprecated
    void registerInvalidTokenListener(OnInvalidTokenListener listener);

    /**
     * 注册token失效监听器
     */
    void registerInvalidTokenListener(String key, OnInvalidTokenListener listener);

    /**
     * 根据id获取用户信息
     *
     * @param id         用户id
     * @param fromServer 是否从服务器上获取,true:从服务器上获取，false:从本地获取
     * @return 用户信息
     * @throws DaoException
     */
    User getUserById(long id, String realm, boolean fromServer) throws DaoException;

    /**
     * 根据id获取用户信息（本地优先）
     *
     * @param id 用户id
     * @return 用户信息
     * @throws DaoException
     */
    User getUserById(long id, String realm) throws DaoException;

    /**
     * 查询用户
     *
     * @param usernameOrLiteral
     * @param count
     * @throws DaoException
     */
    List<User> searchUser(String usernameOrLiteral,
                          int from, int count) throws DaoException;

    /**
     * 获取用户信息
     *
     * @param ids
     * @throws DaoException
     */
    List<User> getUserInfo(long[] ids, String srcFrom) throws DaoException;

    /**
     * 获取验证码
     *
     * @param bizType
     * @throws ResourceException
     */
    Captcha getCaptcha(String bizType) throws ResourceException;

    /**
     * 检查验证码
     *
     * @param captchaId
     * @param code
     * @throws ResourceException
     */
    void checkCaptcha(String captchaId, String code, String type) throws ResourceException;

    /**
     * 发送短信验证码
     *
     * @param phoneNum
     * @param opType
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    boolean sendSMSCodeToUser(String phoneNum, SMSOpType opType) throws IllegalArgumentException, AccountException;

    /**
     * 发送短信验证码
     *
     * @param phoneNum        手机号
     * @param opType          短信验证码所属操作类型
     * @param internationCode 国际标识
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    boolean sendSMSCodeToUser(String phoneNum, SMSOpType opType, String internationCode) throws IllegalArgumentException, AccountException;

    /**
     * sourcePlat comes first here, before phoneNum, unlike the two overloads above where the phone
     * number is the first argument.
     */
    boolean sendSMSCodeToUser(String sourcePlat, String phoneNum, SMSOpType opType) throws IllegalArgumentException, AccountException;

    /**
     * Argument order is sourcePlat, phoneNum, opType, then internationCode last; swapping the two
     * leading Strings still compiles, so callers must keep this order.
     */
    boolean sendSMSCodeToUser(String sourcePlat, String phoneNum, SMSOpType opType, String internationCode) throws IllegalArgumentException,
            AccountException;

    /**
     * The fullest overload: it adds a captcha id and value plus ignoreStatus, and declares only
     * AccountException, not IllegalArgumentException.
     */
    boolean sendSMSCodeToUser(String sourcePlat, String phoneNum, SMSOpType opType, String captchaId, String captchaValue, String internationCode,
                              String ignoreStatus) throws AccountException;

    /**
     * 重置密码
     *
     * @param phoneNum    手机号
     * @param verifyCode  验证码
     * @param newPassword 新密码
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    boolean resetPassword(String phoneNum, String verifyCode, String newPassword) throws IllegalArgumentException, AccountException;

    /**
     * 重置密码
     *
     * @param phoneNum        手机号
     * @param verifyCode      验证码
     * @param newPassword     新密码
     * @param internationCode 国际化代码
     * @throws IllegalArgumentException
     * @throws AccountException
     */
    boolean resetPassword(String phoneNum, String verifyCode, String newPassword, String internationCode) throws IllegalArgumentException,
            AccountException;

    /**
     * 重置密码
     *
     * @param email     用户邮箱
     * @param tenantId  租户id
     * @param emailCode 邮箱验证码
     * @param password  新密码
     * @throws ResourceException
     */
    void resetPasswordByEmail(@NonNull String email, @NonNull String tenantId, @NonNull String emailCode, @NonNull String password) throws
            ResourceException;

    /**
     * 获取session
     *
     * @param sessionType 类型：0: 注册 1: 登录 2: 重置密码
     * @throws ResourceException
     */
    SessionResult getSession(int sessionType) throws ResourceException;

    /**
     * 获取AS设置的组织名称，用于获取识别码
     */
    String getOrgName();

    /**
     * 设置AS设置的组织名称，用于获取识别码
     */
    void setOrgName(String orgName);

    /**
     * 获取更新手机号所需参数(识别码)
     *
     * @param captchaId 验证码ID
     * @return 返回string : name=Token
     */
    String getIdentifyCodeUri(String captchaId);

    /**
     * 获取消息生产中心下载群资源鉴权(csDown.getHomeHostFromCs)时需要携带的请求头
     *
     * @return 消息生产中心下载群资源鉴权头
     */
    String getCsDownPreHostAgent();

    /**
     * The two values are passed separately here, while getCsDownPreHostAgent returns a single
     * String.
     */
    void setCsDownPreHostAgent(String csDownPre, String csDownAgent);

    /**
     * 注册访客状态监听器
     *
     * @param guestListener
     */
    void registerGuestListener(String key, OnGuestListener guestListener);

    /**
     * 解除访客状态监听器
     */
    void unregisterGuestListener(String key);

    /**
     * 是否游客
     */
    boolean isGuest();

    /**
     * 设置游客模式
     *
     * @param guestMode true :游客模式(跳过登录操作) , false：非游客模式（登录后可进入，目前与之前版本一致）
     */
    void setGuestMode(boolean guestMode);

    /**
     * 获取MAC鉴权
     *
     * @param delegate MAC鉴权委托
     * @param autoAuth 自动鉴权（包括一次重试）
     * @return mac授权结果
     */
    String getMACContent(IRequestDelegate delegate, boolean autoAuth);


    /**
     * 基于网关增加使用的 UC 服务地址. 如: http://172.24.0.1:8079/uc
     *
     * @param baseUrl UC服务的网关地址; 注意不要以 "/" 结尾;
     *                此方法只需要运行一次即可，无须使用时都运行一遍；
     *                即在所有要访问的业务前调用此方法一次就可以了；
     */
    void setBaseUrl(String baseUrl);

    /**
     * 基于网关增加使用的 UC 服务地址. 如: http://172.24.0.1:8079/uc
     * 该接口只适用于CS的帐号体系对接，其他体系对接请勿使用
     * @param baseUrl UC服务的网关地址; 注意不要以 "/" 结尾;
     *                此方法只需要运行一次即可，无须使用时都运行一遍；
     *                即在所有要访问的业务前调用此方法一次就可以了；
     */
    void setCSBaseUrl(String baseUrl);

    /**
     * 基于网关增加使用的 UC 服务地址. 如: http://172.24.0.1:8079/uc
     * 该接口只适用于CS的帐号体系对接，其他体系对接请勿使用
     * @param baseUrl UC服务的网关地址; 注意不要以 "/" 结尾;
     *                此方法只需要运行一次即可，无须使用时都运行一遍；
     *                即在所有要访问的业务前调用此方法一次就可以了；
     */
    void setCSSessionUrl(String baseUrl);

    /**
     * 基于网关设置获取图形验证码的 地址. 如: http://172.24.0.1:8079/cs
     *
     * @param baseUrl UC服务的网关地址; 注意不要以 "/" 结尾;
     *                此方法只需要运行一次即可，无须使用时都运行一遍；
     *                即在所有要访问的业务前调用此方法一次就可以了；
     */
    void setCaptchaBaseUrl(String baseUrl);

}
