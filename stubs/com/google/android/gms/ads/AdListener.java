// Stand-in for the Mobile Ads SDK's AdListener: no ad service here, so no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
