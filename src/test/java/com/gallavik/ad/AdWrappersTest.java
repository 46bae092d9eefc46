/*
 * Drives each Ad wrapper directly through its listeners and records every callback, in order, in
 * mEvents, covering a full splash cycle, a failed load and a show with nothing loaded. JUnit makes
 * a new instance per test, so each test has a fresh activity, container and event list.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest {

    private final Activity mActivity =
            Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    private final FrameLayout mContainer = new FrameLayout(mActivity);
    private final List<String> mEvents = new ArrayList<>();

    private final AdLoadListener mLoadListener = new AdLoadListener() {
        @Override
        public void onLoaded() {
            mEvents.add("loaded");
        }

        @Override
        public void onTimeout() {
            mEvents.add("timeout");
        }

        @Override
        public void onError(String message) {
            mEvents.add("error");
        }
    };

    private final AdShowListener mShowListener = new AdShowListener() {
        @Override
        public void onShown() {
            mEvents.add("shown");
        }

        @Override
        public void onClose() {
            mEvents.add("closed");
        }

        @Override
        public void onError(String message) {
            mEvents.add("show error");
        }

        @Override
        public void onRewarded() {
            mEvents.add("rewarded");
        }
    };

    /**
     * New instances on each call, so no wrapper carries a loaded ad from an earlier test.
     */
    private static Ad[] everyWrapper() {
        return new Ad[]{new FullscreenVideoAd(), new RewardVideoAd(), new NativeAd(), new SplashAd()};
    }

    @Test
    public void splashReportsLoadedShownAndClosedOnDismiss() {
        new SplashAd().loadAndShowAd(mActivity, "splash", mContainer, mLoadListener, mShowListener);
        // Load and show both happen inside the call, leaving the splash view as the container's
        // one child.
        assertEquals(List.of("loaded", "shown"), mEvents);
        assertEquals(1, mContainer.getChildCount());

        // A click on the splash view removes it and dismisses the ad, which the wrapper reports as
        // closed.
        mContainer.getChildAt(0).performClick();
        assertEquals(List.of("loaded", "shown", "closed"), mEvents);
        assertEquals(0, mContainer.getChildCount());
    }

    @Test
    public void failedLoadReachesOnErrorAndShowsNothing() {
        for (Ad ad : everyWrapper()) {
            mEvents.clear();
            // An empty placement id makes each SDK class fail its load at once.
            ad.loadAndShowAd(mActivity, "", mContainer, mLoadListener, mShowListener);
            // The wrapper's name labels a failure.
            assertEquals(ad.getClass().getSimpleName(), List.of("error"), mEvents);
            assertTrue(!ad.isLoaded() && mContainer.getChildCount() == 0);
        }
    }

    @Test
    public void showWithNothingLoadedDoesNothing() {
        for (Ad ad : everyWrapper()) {
            // Never loaded, so each show must neither call the listener nor add a view.
            ad.showAd(mActivity, mContainer, mShowListener);
        }
        assertEquals(List.of(), mEvents);
        assertEquals(0, mContainer.getChildCount());
    }
}
