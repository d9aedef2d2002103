// Stand-in for the Audience Network SDK's AdView: no ad service here, so no ad ever loads and
// the view stays hidden and takes no room.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
        // No ad service: nothing is requested.
    }

    public void destroy() {
        // Nothing was loaded, so there is nothing to release.
    }
}
