/*
 * A logging contract with debug and warning-with-throwable levels, implemented by DebugLog and
 * ProductLog.
 */
package com.nd.ent;

/**
 * 日志接口，每个Aar一个实例，由{@link EntLog}提供
 */
public interface ILog {

    void d(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);
}
