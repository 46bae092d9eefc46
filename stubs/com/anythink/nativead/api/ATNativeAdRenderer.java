// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

/**
 * The app's renderer: builds the ad's view and fills it from the ad's content.
 */
public interface ATNativeAdRenderer {

    View createView(Context context);

    void renderAdView(View view, NativeAd nativeAd);
}
