// Stand-in for the Audience Network SDK's AdOptionsView: an empty view, since no ad is ever
// shown to offer options for.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
