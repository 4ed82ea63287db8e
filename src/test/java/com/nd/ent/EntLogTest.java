/*
 * Checks the per-package logger factory, reading what was written back from Robolectric's captured
 * log. The first test covers a non-debuggable app, where debug lines are dropped, plus the static
 * message and build-type helpers. The second marks the app debuggable before asking for a logger,
 * expects debug lines to appear, and expects a call to get from a worker thread to throw.
 */
package com.nd.ent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EntLogTest {

    /**
     * Flattens each captured entry to "priority tag message", where priority is the numeric Log
     * level: a warning from tag "UIV-ViewManager" reads "5 UIV-ViewManager shown", since Log.WARN
     * is 5.
     */
    private static List<String> logs() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.type + " " + item.tag + " " + item.msg);
        }
        return lines;
    }

    @Test
    public void productLogIsCachedPerPackageAndDropsDebugLines() {
        // the app as built is not debuggable
        ILog log = EntLog.instance().get("com.test.product", "UIV");
        // A second request for the same package returns the cached logger, so "OTHER" is ignored
        // and the first tag, "UIV", stays as the prefix.
        assertSame(log, EntLog.instance().get("com.test.product", "OTHER"));
        log.d("ViewManager", "hidden");
        log.w("ViewManager", "shown", new RuntimeException("x"));
        List<String> lines = logs();
        // The tag written is the logger's tag, a hyphen, then the caller's tag; the throwable does
        // not become part of the message text.
        assertTrue(lines.contains(Log.WARN + " UIV-ViewManager shown"));
        // Passing the captured lines as the failure message shows them if a debug line slipped
        // through.
        assertTrue(lines.toString(), !lines.toString().contains("hidden"));
        assertEquals("", EntLog.getMessage(null));
        assertEquals("release", EntLog.getBuildType("master"));
        assertEquals("debug", EntLog.getBuildType(null));
    }

    @Test
    public void debuggableAppGetsDebugLogOnMainThreadOnly() throws Exception {
        // The flag must be set before the first get for this package, because the logger is chosen
        // when it is created and then cached.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ILog log = EntLog.instance().get("com.test.debug", "IM");
        assertNotSame(log, EntLog.instance().get("com.test.other", "IM"));
        log.d("chat", "seen");
        assertTrue(logs().contains(Log.DEBUG + " IM-chat seen"));

        // An exception on another thread never reaches JUnit, so it is kept here and asserted
        // after join().
        final AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EntLog.instance().get("com.test.debug", "IM");
                } catch (Throwable t) {
                    thrown.set(t);
                }
            }
        });
        thread.start();
        thread.join();
        // String.valueOf prints what was thrown, or "null" if nothing was, when the assertion
        // fails.
        assertTrue(String.valueOf(thrown.get()), thrown.get() instanceof IllegalStateException);
    }
}
