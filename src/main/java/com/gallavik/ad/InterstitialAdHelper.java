/*
 * Keeps one shared fullscreen video ad for the whole process, loads it on demand and shows it only
 * over the Unity activity, with a minimum gap between shows. loadAd uses an atomic flag to skip a
 * second load while one is running, and the onLoaded and onError callbacks clear that flag. showAd
 * first checks the cooldown stored under "ITL_SHOW_TIME". If no ad is ready, it starts a load and
 * drops the request. After the ad closes, it records the close time and starts the next load.
 */
package com.gallavik.ad;

import android.app.Activity;

import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.AppUtils;
import com.gallavik.utils.SPUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class InterstitialAdHelper {

    private static FullscreenVideoAd mAd;

    //广告是否正在加载中
    private static final AtomicBoolean mAdLoading = new AtomicBoolean();

    /**
     * 两次广告展示之间的最小时间间隔，单位：秒
     */
    public static int mInterval = SPUtils.getInt("ITL_CD", 60);

    public static void loadAd() {
        if (isAdLoaded()) {
            return;
        }

        if (mAdLoading.get()) {
            return;
        }

        // Set before the ad object is created, so any call that arrives while the load runs
        // returns at the check above.
        mAdLoading.set(true);

        // An ad that exists here is not ready, because isAdLoaded was false, so it is destroyed
        // and replaced by a fresh instance.
        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
        mAd = new FullscreenVideoAd();
        mAd.loadAd(ActivityLifecycleTracker.getCurrentActivity(), "YOUR_INTERSTITIAL_PLACEMENT_ID", new AdLoadListener() {
            @Override
            public void onLoaded() {
                mAdLoading.set(false);
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onError(String message) {
                mAdLoading.set(false);

            }
        });
    }

    public static boolean isAdLoaded() {
        return mAd != null && mAd.isLoaded();
    }

    public static void showAd() {
        //距离上一次广告展示时间短于 mInterval 秒则忽略此次广告展示请求
        if (System.currentTimeMillis() - SPUtils.getLong("ITL_SHOW_TIME", 0L) < mInterval * 1000) {
            // Example: with the default 60 s and a last close 30 s ago, 30000 < 60000 and the
            // request is dropped. With no stored time the default 0 lets the first show through.
            return;
        }

        if (!isAdLoaded()) {
            loadAd();
            return;
        }

        Activity currentActivity = ActivityLifecycleTracker.getCurrentActivity();
        // Outside the Unity activity the request is dropped silently, and no load is started.
        if (currentActivity == null
                || !currentActivity.getClass().getName().equals(AppUtils.getUnityActivityName())) {
            return;
        }

        mAd.showAd(currentActivity, null, new AdShowListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onClose() {
                // Stored on close rather than on show, so the interval is counted from when the
                // user dismissed the ad.
                SPUtils.put("ITL_SHOW_TIME", System.currentTimeMillis());

                //自动重新加载广告
                loadAd();
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onRewarded() {
            }
        });
    }
}
