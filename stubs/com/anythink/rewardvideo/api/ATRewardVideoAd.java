// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Loads at once: an empty placement id fails. A show plays out as a watched video: play start,
 * reward, play end, closed.
 */
public class ATRewardVideoAd {

    private final String mPlacementId;
    private ATRewardVideoExListener mListener;
    private boolean mReady;

    public ATRewardVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        mListener = listener;
    }

    public void load() {
        if (mPlacementId == null || mPlacementId.isEmpty()) {
            mListener.onRewardedVideoAdFailed(new AdError("no fill: empty placement id"));
            return;
        }
        mReady = true;
        mListener.onRewardedVideoAdLoaded();
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void show(Activity activity) {
        mReady = false;
        ATAdInfo info = new ATAdInfo();
        mListener.onRewardedVideoAdPlayStart(info);
        mListener.onReward(info);
        mListener.onRewardedVideoAdPlayEnd(info);
        mListener.onRewardedVideoAdClosed(info);
    }
}
