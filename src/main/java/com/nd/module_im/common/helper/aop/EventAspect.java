package com.nd.module_im.common.helper.aop;

import com.nd.smartcan.commons.util.logger.Logger;

/**
 * Records the user's actions for the statistics.
 */
public final class EventAspect {

    private EventAspect() {
    }

    public static void triggerEvent(String event, String label) {
        // Only a debug log line, "event: label"; nothing else is recorded here.
        Logger.d("EventAspect", event + ": " + label);
    }
}
