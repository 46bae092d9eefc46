/*
 * Drives one interstitial through the SDK's ATInterstitial, which holds a single listener: each
 * bind replaces it with one that relays load events to an AdLoadListener and show events to an
 * AdShowListener. loadAd creates the SDK object and binds the load side, showAd rebinds to the
 * show side, and a close drops the SDK object, so each loaded ad shows at most once.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.gallavik.utils.LogUtils;

/**
 * Wraps one interstitial ad, in the shape of RewardVideoAd: a single listener object carries both
 * load and show callbacks.
 */
public class FullscreenVideoAd implements Ad {
    /**
     * Null until loadAd and again after destroy; isLoaded checks for that, while the bind methods
     * need it set.
     */
    private ATInterstitial mATAd;

    @Override
    public void loadAd(Activity activity, String placementId, AdLoadListener adLoadListener) {
        mATAd = new ATInterstitial(activity, placementId);
        // Bound before load(), because ATInterstitial reports the result through the listener it
        // already holds, even from inside load() itself.
        bindLoadListener(activity, adLoadListener);
        mATAd.load();
    }

    @Override
    public void showAd(Activity activity, ViewGroup adContainer, AdShowListener adShowListener) {
        // With no ready ad the call returns and no listener hears of it.
        if (!isLoaded()) {
            return;
        }

        // This replaces the load listener, so later load events go unreported.
        bindShowListener(activity, adShowListener);
        mATAd.show(activity);
    }

    @Override
    public void loadAndShowAd(Activity activity, String placementId, ViewGroup parent,
                              AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // A success is forwarded before showing, so onLoaded comes ahead of onShown; a timeout
        // reaches neither listener.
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

    private void bindListener(AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // The listener set here replaces the previous one, so a null side drops those events
        // rather than keeping the earlier bind's.
        mATAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogUtils.d("FullscreenVideoAd onInterstitialAdLoaded");
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                LogUtils.e("FullscreenVideoAd onInterstitialAdLoadFail: " + adError.getFullErrorInfo());
                if (adLoadListener != null) {
                    adLoadListener.onError(adError.getFullErrorInfo());
                }
            }

            // Only onShown and onClose reach the show listener; its onError and onRewarded are
            // never called here.
            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                LogUtils.d("FullscreenVideoAd onInterstitialAdShow");
                if (adShowListener != null) {
                    adShowListener.onShown();
                }
            }

            // destroy() runs before onClose, so the caller's reload from onClose starts afresh.
            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                LogUtils.d("FullscreenVideoAd onInterstitialAdClose");
                destroy();
                if (adShowListener != null) {
                    adShowListener.onClose();
                }
            }
        });
    }

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void destroy() {
        // Drops the reference only; isLoaded stays false until the next loadAd.
        mATAd = null;
    }
}
