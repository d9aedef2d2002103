package com.talvovio.dailyyoga;

import android.content.Context;

/**
 * Same check as AppStatus, kept for the screens that create one per call.
 */
public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return AppStatus.getInstance(context).isOnline();
    }
}
