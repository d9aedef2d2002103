// Stand-in for the Audience Network SDK's InterstitialAd: no ad service here, so no ad ever
// loads, isAdLoaded stays false and the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // No ad service: nothing is requested.
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
        // Never loaded, so there is nothing to show.
    }

    public void destroy() {
        adListener = null;
    }
}
