// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that the native ad is rendered into.
 */
public class ATNativeAdView extends FrameLayout {

    public ATNativeAdView(Context context) {
        super(context);
    }

    public void destory() {
        removeAllViews();
    }
}
