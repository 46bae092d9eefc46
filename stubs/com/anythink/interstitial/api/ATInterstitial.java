// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Loads at once: an empty placement id fails. A show reports shown, then closed.
 */
public class ATInterstitial {

    private final String mPlacementId;
    private ATInterstitialListener mListener;
    private boolean mReady;

    public ATInterstitial(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public void load() {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            mListener.onInterstitialAdLoadFail(new AdError("no fill: empty placement id"));
            return;
        }
        mReady = true;
        mListener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity) {
        mReady = false;
        ATAdInfo info = new ATAdInfo();
        mListener.onInterstitialAdShow(info);
        mListener.onInterstitialAdClose(info);
    }
}
