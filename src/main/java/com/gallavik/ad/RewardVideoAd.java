/*
 * Adapts AnyThink's ATRewardVideoAd to the Ad interface, with a single SDK listener that forwards
 * load or show events. loadAd binds a listener that carries only the load callbacks, and showAd
 * replaces it through setAdListener with one that carries only the show callbacks. Closing the
 * video calls destroy, which drops the SDK object; isLoaded then turns false, and another loadAd
 * is needed to create a new one.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.gallavik.utils.LogUtils;

public class RewardVideoAd implements Ad {
    private ATRewardVideoAd mATAd;

    @Override
    public void loadAd(Activity activity, String placementId, AdLoadListener adLoadListener) {
        // A new SDK object is created on each load. Its listener is bound before load() so that an
        // early callback has somewhere to go.
        mATAd = new ATRewardVideoAd(activity, placementId);
        bindLoadListener(activity, adLoadListener);
        mATAd.load();
    }

    @Override
    public void showAd(Activity activity, ViewGroup adContainer, AdShowListener adShowListener) {
        // Readiness comes from the SDK's isAdReady, not from a flag kept here.
        if (!isLoaded()) {
            return;
        }

        // Rebinding before show routes play start, reward, failure and close to the caller; load
        // callbacks are no longer forwarded after this.
        bindShowListener(activity, adShowListener);
        mATAd.show(activity);
    }

    @Override
    public void loadAndShowAd(Activity activity, String placementId, ViewGroup parent,
                              AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // Shows right after a successful load, calling the caller's onLoaded first. A timeout is
        // ignored.
        loadAd(activity, placementId, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
                showAd(activity, parent, adShowListener);
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onError(String message) {
                if (adLoadListener != null) {
                    adLoadListener.onError(message);
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return mATAd != null && mATAd.isAdReady();
    }

    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {
        bindListener(adLoadListener, null);
    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {
        bindListener(null, adShowListener);
    }

    /**
     * The callers pass only one of the two listeners, and each forward is skipped when its
     * listener is null.
     */
    private void bindListener(AdLoadListener adLoadListener, AdShowListener adShowListener) {
        mATAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                LogUtils.d("RewardVideoAd onRewardedVideoAdPlayStart");
                // onShown fires when playback starts, not on a separate impression event.
                if (adShowListener != null) {
                    adShowListener.onShown();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                LogUtils.d("RewardVideoAd onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                LogUtils.e("RewardVideoAd onRewardedVideoAdPlayFailed: " + adError.getFullErrorInfo());
                if (adShowListener != null) {
                    adShowListener.onError(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                LogUtils.d("RewardVideoAd onRewardedVideoAdClosed");
                // Destroying before onClose means a listener that reloads straight away, as
                // RewardVideoAdHelper does, sees isLoaded false and gets a fresh load.
                destroy();
                if (adShowListener != null) {
                    adShowListener.onClose();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                LogUtils.d("RewardVideoAd onRewardedVideoAdPlayClicked");
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtils.d("RewardVideoAd onRewardedVideoAdLoaded");
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogUtils.e("RewardVideoAd onRewardedVideoAdFailed: " + adError.getFullErrorInfo());
                if (adLoadListener != null) {
                    adLoadListener.onError(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                LogUtils.d("RewardVideoAd onReward");
                // The reward is forwarded separately from close, in whatever order the SDK calls
                // the two.
                if (adShowListener != null) {
                    adShowListener.onRewarded();
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                LogUtils.d("RewardVideoAd onDeeplinkCallback");
            }
        });
    }

    /**
     * Left empty; nothing here handles a dislike for reward videos.
     */
    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void destroy() {
        // Only drops the reference, which is enough to make isLoaded() false.
        mATAd = null;
    }
}
