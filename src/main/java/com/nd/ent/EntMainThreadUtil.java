/*
 * Guards code that must run on the main thread by comparing the calling thread's looper with the
 * main looper.
 */
package com.nd.ent;

import android.os.Looper;

/**
 * 主线程工具
 */
public final class EntMainThreadUtil {

    private EntMainThreadUtil() {
    }

    /**
     * @throws IllegalStateException 不在主线程时
     */
    public static void assertMainThread() {
        // A thread without a looper has a null myLooper, so it fails the check as well.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }
}
