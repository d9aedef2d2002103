// Stand-in for the Audience Network SDK's initializer: no ad service here, so there is nothing
// to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        // No ad service: nothing to initialize.
    }
}
