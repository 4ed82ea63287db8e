/*
 * An ILog that passes both debug and warning messages to android.util.Log. Each tag is built by
 * EntLog.getTag from the prefix given at construction and the caller's tag.
 */
package com.nd.ent;

import android.util.Log;

/**
 * 调试日志：输出全部级别
 */
class DebugLog implements ILog {
    private final String mTagPrefix;

    DebugLog(String tagPrefix) {
        mTagPrefix = tagPrefix;
    }

    @Override
    public void d(String tag, String msg) {
        Log.d(EntLog.getTag(mTagPrefix, tag), msg);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(EntLog.getTag(mTagPrefix, tag), msg, throwable);
    }
}
