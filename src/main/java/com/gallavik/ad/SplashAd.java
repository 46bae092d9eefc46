/*
 * Adapts AnyThink's ATSplashAd to the Ad interface and sizes it to the full screen. The SDK
 * listener is passed into the constructor during loadAd. Load results go to the listener given to
 * loadAd, while show and dismiss events go through mAdShowListener, which showAd stores just
 * before calling show. So the bind methods have nothing to do.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class SplashAd implements Ad {

    private ATSplashAd mATAd;

    /**
     * Null until showAd runs, so show events before that are dropped.
     */
    private AdShowListener mAdShowListener;

    @Override
    public void loadAd(Activity activity, String placementId, AdLoadListener adLoadListener) {
        mATAd = new ATSplashAd(activity, placementId, new ATSplashAdListener() {
            @Override
            public void onAdLoaded() {
                LogUtils.d("SplashAd onAdLoaded");
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                LogUtils.e("SplashAd onNoAdError: " + adError.getFullErrorInfo());
                if (adLoadListener != null) {
                    adLoadListener.onError(adError.getFullErrorInfo());
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                LogUtils.d("SplashAd onAdShow");
                if (mAdShowListener != null) {
                    mAdShowListener.onShown();
                }
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                LogUtils.d("SplashAd onAdClick");
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
                LogUtils.d("SplashAd onAdDismiss");
                if (mAdShowListener != null) {
                    mAdShowListener.onClose();
                }
            }
        });

        //设置开屏广告的宽高
        int width = ScreenUtils.getScreenWidth(activity);
        int height = ScreenUtils.getScreenHeight(activity);
        // The screen's width and height become the render size. They are stored as extras before
        // loadAd so this request uses them.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width);
        localExtra.put("key_height", height);
        mATAd.setLocalExtra(localExtra);
        mATAd.loadAd();
    }

    @Override
    public void showAd(Activity activity, ViewGroup adContainer, AdShowListener adShowListener) {
        // Returns without any callback when the SDK reports no ready ad.
        if (!isLoaded()) {
            return;
        }

        // Stored before show so that onAdShow and onAdDismiss find the caller's listener.
        mAdShowListener = adShowListener;
        mATAd.show(activity, adContainer);
    }

    @Override
    public void loadAndShowAd(Activity activity, String placementId, ViewGroup parent,
                              AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // Shows into the given parent right after a successful load, calling the caller's onLoaded
        // first. A timeout is ignored.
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
    public void destroy() {
        // Only drops the SDK reference, which makes isLoaded() false; the stored show listener
        // stays.
        mATAd = null;
    }

    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {

    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {

    }

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {

    }
}
