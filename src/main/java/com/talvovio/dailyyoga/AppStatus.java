package com.talvovio.dailyyoga;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Singleton that answers whether the device has a connected network.
 */
public class AppStatus {

    private static AppStatus instance;
    private Context context;

    private AppStatus(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppStatus getInstance(Context context) {
        if (instance == null) {
            instance = new AppStatus(context);
        } else {
            // Follow the current application, in case the process hosts a new one.
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
