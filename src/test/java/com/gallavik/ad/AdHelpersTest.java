/*
 * Runs InterstitialAdHelper, RewardVideoAdHelper and NativeAdHelper against the SDK classes, which
 * load and show synchronously, so results can be asserted right after each call. It checks that an
 * interstitial show loads when nothing is ready, stores its close time under ITL_SHOW_TIME and
 * respects a cooldown, that a reward runs the Action once, that the native ad takes the gravity
 * and closes by its button, and that nothing shows off the Unity activity.
 */
package com.gallavik.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.gallavik.R;
import com.gallavik.utils.SPUtils;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The helpers keep static state for the whole run, so each test starts from what it sets itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

    private static Activity open(Class<? extends Activity> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    @Test
    public void interstitialLoadsWhenNothingIsReadyThenShowsAndStoresCloseTime() throws Exception {
        // Resets the static mAd through reflection so no ad survives from an earlier test;
        // preferences, unlike statics, start empty in each Robolectric test.
        Field ad = InterstitialAdHelper.class.getDeclaredField("mAd");
        ad.setAccessible(true);
        ad.set(null, null);
        open(UnityPlayerActivity.class);

        // With nothing loaded the call only loads, and no show time is written.
        InterstitialAdHelper.showAd();
        assertTrue(InterstitialAdHelper.isAdLoaded());
        assertEquals(0L, SPUtils.getLong("ITL_SHOW_TIME", 0L));

        // Taken before the show, so the stored time must be at least this.
        long before = System.currentTimeMillis();
        InterstitialAdHelper.showAd();
        assertTrue(SPUtils.getLong("ITL_SHOW_TIME", 0L) >= before);
        // The closed ad is destroyed, so this is the next load.
        assertTrue(InterstitialAdHelper.isAdLoaded());
    }

    @Test
    public void interstitialInsideCooldownIsNotShown() {
        open(UnityPlayerActivity.class);
        InterstitialAdHelper.loadAd();
        // One second ago lies inside the cooldown.
        long shownAt = System.currentTimeMillis() - 1000;
        SPUtils.put("ITL_SHOW_TIME", shownAt);

        InterstitialAdHelper.showAd();
        // An unchanged time and a still-loaded ad show that nothing was shown.
        assertEquals(shownAt, SPUtils.getLong("ITL_SHOW_TIME", 0L));
        assertTrue(InterstitialAdHelper.isAdLoaded());
    }

    @Test
    public void rewardedRunsTheActionOnceOnTheReward() {
        open(UnityPlayerActivity.class);
        AtomicInteger rewards = new AtomicInteger();
        RewardVideoAdHelper.loadAd();

        RewardVideoAdHelper.showAd(rewards::incrementAndGet);
        assertEquals(1, rewards.get());
        assertTrue(RewardVideoAdHelper.isAdLoaded());
    }

    @Test
    public void nativeShowsAtGravityAndCloseButtonTakesItOff() {
        Activity activity = open(UnityPlayerActivity.class);
        NativeAdHelper.loadAd();

        NativeAdHelper.showAd(Gravity.BOTTOM);
        View close = activity.findViewById(R.id.iv_close);
        // The close button sits in the ad view, whose parent holds the FrameLayout gravity from
        // showAd.
        View adView = (View) close.getParent();
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) ((View) adView.getParent()).getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        ViewGroup adContainer = adView.findViewById(R.id.fl_ad_container);
        assertTrue(adContainer.getChildAt(0) instanceof ATNativeAdView);

        close.performClick();
        assertNull(activity.findViewById(R.id.iv_close));
        assertTrue(NativeAdHelper.isAdLoaded());
    }

    @Test
    public void noHelperShowsOffTheUnityActivity() {
        // A plain Activity becomes current, which is not the Unity player.
        Activity activity = open(Activity.class);
        InterstitialAdHelper.loadAd();
        RewardVideoAdHelper.loadAd();
        NativeAdHelper.loadAd();
        AtomicInteger rewards = new AtomicInteger();

        InterstitialAdHelper.showAd();
        RewardVideoAdHelper.showAd(rewards::incrementAndGet);
        NativeAdHelper.showAd(Gravity.CENTER);
        assertEquals(0L, SPUtils.getLong("ITL_SHOW_TIME", 0L));
        assertEquals(0, rewards.get());
        assertNull(activity.findViewById(R.id.iv_close));
    }
}
