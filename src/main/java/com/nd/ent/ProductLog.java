/*
 * An ILog that drops every debug message and sends only warnings to android.util.Log, under the
 * tag that EntLog.getTag builds from the prefix.
 */
package com.nd.ent;

import android.util.Log;

/**
 * 产品日志：不输出调试级别
 */
class ProductLog implements ILog {
    private final String mTagPrefix;

    ProductLog(String tagPrefix) {
        mTagPrefix = tagPrefix;
    }

    @Override
    public void d(String tag, String msg) {
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(EntLog.getTag(mTagPrefix, tag), msg, throwable);
    }
}
