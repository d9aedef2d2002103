// Stand-in for the OneSignal push SDK: no push service here, so nothing is set up and no push
// ever arrives.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    public enum LOG_LEVEL {
        NONE,
        VERBOSE
    }

    private OneSignal() {
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        // No push service: nothing to log.
    }

    public static void initWithContext(Context context) {
        // No push service: nothing to start.
    }

    public static void setAppId(String appId) {
        // No push service: the id is not used.
    }
}
