/*
 * Walks through each ad type once as the game would, printing each result: an interstitial, a
 * reward video with its Action, a native ad closed by its button, and a splash dismissed by a
 * click. The SDK classes used load and show synchronously, so every callback has printed before
 * the call that caused it returns.
 */
package com.gallavik;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gallavik.ad.AdLoadListener;
import com.gallavik.ad.AdShowListener;
import com.gallavik.ad.InterstitialAdHelper;
import com.gallavik.ad.NativeAdHelper;
import com.gallavik.ad.RewardVideoAdHelper;
import com.gallavik.ad.SplashAd;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's part: opens the Unity activity and calls what the game's scripts call.
 * Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() {
        // setup() runs create through resume, so the tracker holds this activity, the one the
        // helpers show ads on.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Prints Xlab, the Application that Robolectric builds from the manifest.
        System.out.println("app: " + Xlab.getContext().getClass().getName());

        InterstitialAdHelper.loadAd();
        System.out.println("interstitial loaded before show: " + InterstitialAdHelper.isAdLoaded());
        InterstitialAdHelper.showAd();
        // Still true: the shown ad closes inside showAd, and the helper has the next one loaded.
        System.out.println("interstitial loaded after show (the next one): "
                + InterstitialAdHelper.isAdLoaded());

        RewardVideoAdHelper.loadAd();
        RewardVideoAdHelper.showAd(() -> System.out.println("rewarded: the game's Action ran"));

        NativeAdHelper.loadAd();
        NativeAdHelper.showAd(Gravity.BOTTOM);
        // iv_close exists only while the native ad's view is attached.
        View close = activity.findViewById(R.id.iv_close);
        System.out.println("native ad on screen: " + (close != null));
        close.performClick();
        System.out.println("native ad on screen after close: "
                + (activity.findViewById(R.id.iv_close) != null));

        FrameLayout container = new FrameLayout(activity);
        // Adds a full-size container over the content so the splash has somewhere to go.
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new SplashAd().loadAndShowAd(activity, "YOUR_SPLASH_PLACEMENT_ID", container,
                new AdLoadListener() {
                    @Override
                    public void onLoaded() {
                        System.out.println("splash loaded");
                    }

                    @Override
                    public void onTimeout() {
                    }

                    @Override
                    public void onError(String message) {
                        System.out.println("splash load failed: " + message);
                    }
                },
                new AdShowListener() {
                    @Override
                    public void onShown() {
                        System.out.println("splash shown");
                    }

                    @Override
                    public void onClose() {
                        System.out.println("splash closed");
                    }

                    @Override
                    public void onError(String message) {
                    }

                    @Override
                    public void onRewarded() {
                    }
                });
        // The only child is the splash view; clicking it removes the view and prints splash
        // closed.
        container.getChildAt(0).performClick();
    }
}
