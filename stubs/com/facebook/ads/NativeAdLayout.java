// Stand-in for the Audience Network SDK's NativeAdLayout: a plain FrameLayout, since no native
// ad ever arrives to fill it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
