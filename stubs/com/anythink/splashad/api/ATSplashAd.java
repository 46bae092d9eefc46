// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Loads at once: an empty placement id fails. A show adds a plain splash view, sized by key_width
 * and key_height, to the container; a click on it removes it and dismisses the splash.
 */
public class ATSplashAd {

    private final String mPlacementId;
    private final ATSplashAdListener mListener;
    private Map<String, Object> mLocalExtra;
    private boolean mReady;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        mLocalExtra = localExtra;
    }

    public void loadAd() {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            mListener.onNoAdError(new AdError("no fill: empty placement id"));
            return;
        }
        mReady = true;
        mListener.onAdLoaded();
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity, ViewGroup container) {
        mReady = false;
        ATAdInfo info = new ATAdInfo();
        View splashView = new View(activity);
        splashView.setBackgroundColor(Color.DKGRAY);
        splashView.setOnClickListener(v -> {
            container.removeView(splashView);
            mListener.onAdClick(info);
            mListener.onAdDismiss(info, null);
        });
        container.addView(splashView, new ViewGroup.LayoutParams(
                (Integer) mLocalExtra.get("key_width"), (Integer) mLocalExtra.get("key_height")));
        mListener.onAdShow(info);
    }
}
