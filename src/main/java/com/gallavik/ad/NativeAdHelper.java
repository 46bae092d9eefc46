/*
 * Holds one shared NativeAd and one FrameLayout container built on the application context, and
 * shows the ad over the Unity activity at a gravity the caller picks. loadAd needs a current
 * activity. Like the other helpers, it skips when an ad is ready or a load is running, and the
 * callbacks clear the loading flag. showAd attaches the container to the activity content if it
 * has no parent and hands it to NativeAd.showAd. On close, it detaches the container and starts
 * the next load.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallavik.Xlab;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.utils.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeAdHelper {
    private static NativeAd mAd;

    //广告是否正在加载中
    private static final AtomicBoolean mAdLoading = new AtomicBoolean();

    /**
     * Created once when the class is initialised and reused across shows. Because of that, showAd
     * checks its parent before adding it, since Android refuses to add a view that already has a
     * parent.
     */
    private static final ViewGroup mContainer = new FrameLayout(Xlab.getContext());

    public static void loadAd() {
        Activity currentActivity = ActivityLifecycleTracker.getCurrentActivity();
        // Without an activity nothing happens, and the loading flag is left untouched.
        if (currentActivity == null) {
            return;
        }

        if (isAdLoaded()) {
            return;
        }

        if (mAdLoading.get()) {
            return;
        }

        mAdLoading.set(true);

        if (mAd != null) {
            mAd.destroy();
            mAd = null;
        }
        mAd = new NativeAd();
        mAd.loadAd(currentActivity, "YOUR_NATIVE_PLACEMENT_ID",
                new AdLoadListener() {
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

    /**
     * 在屏幕指定位置展示原生广告
     *
     * @param gravity 广告显示位置。参考 {@link android.view.Gravity}
     */
    public static void showAd(int gravity) {
        // A request that finds no ready ad only starts a load; the caller has to ask again later.
        if (!isAdLoaded()) {
            loadAd();
            return;
        }

        Activity currentActivity = ActivityLifecycleTracker.getCurrentActivity();
        if (currentActivity == null
                || !currentActivity.getClass().getName().equals(AppUtils.getUnityActivityName())) {
            return;
        }

        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL places the container at the bottom
        // centre. If the container is still attached from before, these params are not applied and
        // it keeps its earlier position.
        adViewLayoutParams.gravity = gravity;
        if (mContainer.getParent() == null) {
            currentActivity.addContentView(mContainer, adViewLayoutParams);
        }

        mAd.showAd(ActivityLifecycleTracker.getCurrentActivity(), mContainer, new AdShowListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onClose() {
                        // Detaching lets the next showAd re-add the container with whatever
                        // gravity it is given then.
                        if (mContainer.getParent() != null) {
                            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
                        }

                        //自动重新加载广告
                        loadAd();
                    }

                    @Override
                    public void onRewarded() {
                    }

                    @Override
                    public void onError(String errorMsg) {
                    }
                }
        );
    }
}
