// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Loads at once: an empty placement id fails. The loaded ad is handed out once.
 */
public class ATNative {

    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private NativeAd mNativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    /**
     * The render size; this stand-in leaves the size to the app's renderer.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            mListener.onNativeAdLoadFail(new AdError("no fill: empty placement id"));
            return;
        }
        mNativeAd = new NativeAd("Ad " + mPlacementId);
        mListener.onNativeAdLoaded();
    }

    public NativeAd getNativeAd() {
        NativeAd nativeAd = mNativeAd;
        mNativeAd = null;
        return nativeAd;
    }
}
