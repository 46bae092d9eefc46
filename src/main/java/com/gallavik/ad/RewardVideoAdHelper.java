/*
 * Keeps one shared RewardVideoAd and loads it with the same guard as the other helpers: it skips
 * when an ad is ready or a load is running. It shows the ad only over the Unity activity. When the
 * user earns the reward, the caller's XlabHelper.Action gets onReward. Closing the ad starts the
 * next load, which proceeds because RewardVideoAd has already dropped its SDK object by then.
 */
package com.gallavik.ad;

import android.app.Activity;

import com.gallavik.XlabHelper;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardVideoAdHelper {

    private static RewardVideoAd mAd;

    //广告是否正在加载中
    private static final AtomicBoolean mAdLoading = new AtomicBoolean();


    public static void loadAd() {
        if (isAdLoaded()) {
            return;
        }

        if (mAdLoading.get()) {
            return;
        }

        // Cleared only by onLoaded and onError below.
        mAdLoading.set(true);

        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
        mAd = new RewardVideoAd();
        mAd.loadAd(ActivityLifecycleTracker.getCurrentActivity(),
                "YOUR_REWARDED_VIDEO_PLACEMENT_ID", new AdLoadListener() {
            @Override
            public void onLoaded() {
                mAdLoading.set(false);
            }

            @Override
            public void onError(String message) {
                mAdLoading.set(false);
            }

            @Override
            public void onTimeout() {
            }
        });
    }

    public static boolean isAdLoaded() {
        return mAd != null && mAd.isLoaded();
    }

    public static void showAd(XlabHelper.Action action) {
        // The action is never called for a request that finds no ready ad; the request only starts
        // a load.
        if (!isAdLoaded()) {
            loadAd();
            return;
        }

        Activity currentActivity = ActivityLifecycleTracker.getCurrentActivity();
        // Outside the Unity activity the ready ad is kept for a later call.
        if (currentActivity == null
                || !currentActivity.getClass().getName().equals(AppUtils.getUnityActivityName())) {
            return;
        }

        mAd.showAd(currentActivity, null, new AdShowListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onRewarded() {
                // The action must be non-null, since it is called directly when the reward
                // arrives.
                action.onReward();
            }

            @Override
            public void onClose() {
                //自动重新加载广告
                loadAd();
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
    }
}
