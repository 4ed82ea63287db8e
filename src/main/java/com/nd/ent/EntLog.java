/*
 * Gives out one cached logger per package key from a single lazily created instance. Each get call
 * returns the logger already stored for aarPackage, or else builds a DebugLog or ProductLog with
 * the given tag prefix and stores it. The later tag prefix is ignored once a key is stored.
 */
package com.nd.ent;

import android.support.annotation.NonNull;

import com.nd.sdp.imapp.fix.Hack;

import java.util.HashMap;
import java.util.Map;

/**
 * 整个APP的总日志,单例对象
 */

public class EntLog {
    private static final String BUILD_TYPE_DEBUG = "debug";
    private static final String BUILD_TYPE_PRODUCT = "release";

//[start]======================================================================单例模式

    private static final Object UNINITIALIZED = new Object();
    /**
     * Holds a sentinel until the first call. Being volatile lets the unlocked read in instance()
     * see a fully built object.
     */
    private static volatile Object instance = UNINITIALIZED;

    /**
     * 单例 实例
     */
    public static EntLog instance(){
        Object result = instance;
        if(result == UNINITIALIZED){
            synchronized (EntLog.class){
                // Reads again under the lock because another thread may have created the instance
                // after the first check. Without this, two instances could exist.
                result = instance;
                if(result == UNINITIALIZED){
                    instance = result = new EntLog();
                }
            }
        }
        return (EntLog) result;
    }

    private EntLog(){
        // Boolean.FALSE unboxes to false, so this block never runs and only refers to Hack.class.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
//[end]========================================================================

    /**
     * ILog存储集合
     */
    private final Map<String, ILog> mStringILogMap = new HashMap<>();

    /**
     * 获取ILog对象
     *
     * @param aarPackage    Aar包名[用来区分不同的Aar的ILog]
     * @param tagPrefix     这个aar中的tag包名
     * @param buildType     该sdk的编译模式
     *
     * @return  ILog
     */
    @Deprecated
    public ILog get(String aarPackage, String tagPrefix, String buildType) {
        ILog iLog;
        if(mStringILogMap.containsKey(aarPackage)) {
            iLog = mStringILogMap.get(aarPackage);
        }else {
            // Only the exact string "debug" picks DebugLog. Null, "release" or any other value
            // gives ProductLog.
            if (BUILD_TYPE_DEBUG.equals(buildType)) {
                iLog = new DebugLog(tagPrefix);
            } else {
                iLog = new ProductLog(tagPrefix);
            }
            mStringILogMap.put(aarPackage, iLog);
        }
        return iLog;
    }

    /**
     * 获取ILog对象
     *
     * @param aarPackage    Aar包名[用来区分不同的Aar的ILog]
     * @param tagPrefix     这个aar中的tag包名
     *
     * @return  ILog
     */
    public ILog get(String aarPackage, String tagPrefix) {
        //Assert 只允许在主线程使用（简单点处理）
        EntMainThreadUtil.assertMainThread();
        ILog iLog;
        if(mStringILogMap.containsKey(aarPackage)) {
            iLog = mStringILogMap.get(aarPackage);
        }else {
            // Unlike the deprecated overload, the kind of logger depends on whether the app is
            // debuggable, not on a passed string.
            if (EntAppContext.isAppDebuggable()) {
                iLog = new DebugLog(tagPrefix);
            } else {
                iLog = new ProductLog(tagPrefix);
            }
            mStringILogMap.put(aarPackage, iLog);
        }
        return iLog;
    }

    @NonNull
    public static String getMessage(Throwable throwable){
        // Returns "" for a null throwable or a null message, so the @NonNull result holds.
        return throwable == null || throwable.getMessage() == null ? "" : throwable.getMessage();
    }

    @Deprecated
    public static String getBuildType(String mSdpBuildBranch) {
        // "master" maps to "release". Any other branch, including null, maps to "debug".
        return "master".equals(mSdpBuildBranch) ? BUILD_TYPE_PRODUCT : BUILD_TYPE_DEBUG;
    }

    /**
     * Tag拼接
     *
     * @param componentId   组件id
     * @param tag   tag
     *
     * @return  组件id-tag （如：im-test）
     */
    static String getTag(String componentId, String tag){
        // For example, ("im", "test") gives "im-test". A null part prints as "null".
        return String.format("%s-%s", componentId, tag);
    }
}
