/*
 * Wraps an AnyThink ATNative ad behind the Ad interface. loadAd builds a request with a fixed
 * render size and fires it; on success, the network callback sets the isLoaded flag and forwards
 * to the caller's listener. showAd inflates layout_native_ad into the given container, puts the
 * SDK ad view inside it, hooks the impression and dislike listeners, and lets NativeRender fill
 * the view. The layout's close button and the SDK's close button both empty the container, call
 * destroy and report onClose, so each instance serves one show.
 */
package com.gallavik.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.gallavik.R;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SizeUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeAd implements Ad {

    /**
     * Set only by a successful load and never reset. isLoaded() pairs it with mATAd being
     * non-null, so destroy is what makes the ad count as not loaded.
     */
    private final AtomicBoolean isLoaded = new AtomicBoolean();

    private ATNative mATAd;
    private com.anythink.nativead.api.NativeAd mNativeAd;
    private ATNativeAdView mATAdView;

    /**
     * The container from the latest showAd call; both close paths empty it.
     */
    private ViewGroup mParent;

    @Override
    public void loadAd(Activity activity, String placementId,
                       AdLoadListener adLoadListener) {
        // A failed load leaves isLoaded false, and it only reports the SDK's full error text to
        // the caller.
        mATAd = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogUtils.d("NativeAd onNativeAdLoaded");
                isLoaded.set(true);
                if (adLoadListener != null) {
                    adLoadListener.onLoaded();
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogUtils.e("NativeAd onNativeAdLoadFail: " + adError.getFullErrorInfo());
                if (adLoadListener != null) {
                    adLoadListener.onError(adError.getFullErrorInfo());
                }
            }
        });

        mATAdView = new ATNativeAdView(activity);

        //设置native广告渲染所用的View的尺寸
        int width = SizeUtils.dp2px(320.0F);
        int height = SizeUtils.dp2px(320.0F);
        // Both sides are 320 dp converted to pixels, so the SDK lays the ad out in a square at the
        // device's density.
        Map<String, Object> localExtra = new HashMap<>();
        //广告渲染所用的View宽度值（单位：px）
        localExtra.put("key_width", width);
        //广告渲染所用的View高度值（单位：px）
        localExtra.put("key_height", height);
        localExtra.put("tt_image_height", 0);
        localExtra.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        mATAd.setLocalExtra(localExtra);
        // The extras are set before makeAdRequest so that this request carries them.
        mATAd.makeAdRequest();
    }

    @Override
    public void showAd(Activity activity, ViewGroup adContainer, AdShowListener adShowListener) {
        // Returns without calling any listener, so a caller that shows too early gets no signal.
        if (!isLoaded()) {
            return;
        }

        mParent = adContainer;

        // The SDK can hand back no ad even after a load, and then the container is left untouched.
        mNativeAd = mATAd.getNativeAd();
        if (mNativeAd == null) {
            return;
        }

        // Inflated against the container so the root gets proper layout params, but not attached;
        // it is added by hand below. adContainer must be non-null, since it is cleared and filled
        // further down.
        View adView = LayoutInflater.from(activity).inflate(R.layout.layout_native_ad,
                mParent, false);
        // The layout's own close button runs the same teardown as the SDK's dislike close below.
        adView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (mParent != null) {
                mParent.removeAllViews();
            }
            destroy();
            if (adShowListener != null) {
                adShowListener.onClose();
            }
        });

        // The inflated view wraps its content and sits centred.
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adViewLayoutParams.gravity = Gravity.CENTER;
        adView.setLayoutParams(adViewLayoutParams);

        ((FrameLayout) adView.findViewById(R.id.fl_ad_container)).addView(mATAdView);
        // Clearing first means the container only ever holds this one ad view.
        mParent.removeAllViews();
        mParent.addView(adView);

        // Both bind methods dereference mNativeAd, so they can only run after it has been fetched
        // above. They are bound before rendering so the impression event is not missed.
        bindShowListener(activity, adShowListener);
        bindDislikeListener(activity, adShowListener);
        NativeRender render = new NativeRender();
        mNativeAd.renderAdView(mATAdView, render);
        // Registers the clickable view that NativeRender picked during rendering with the SDK.
        mNativeAd.prepare(mATAdView, render.getClickView(), null);
    }

    @Override
    public void loadAndShowAd(Activity activity, String placementId, ViewGroup parent,
                              AdLoadListener adLoadListener, AdShowListener adShowListener) {
        // Shows the ad as soon as the load succeeds, and calls the caller's onLoaded first. A
        // timeout is ignored.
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
        return mATAd != null && isLoaded.get();
    }

    @Override
    public void bindShowListener(Activity activity, AdShowListener adShowListener) {
        // Only the impression reaches the caller, as onShown. Clicks and video progress are only
        // logged.
        mNativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogUtils.d("NativeAd onAdImpressed");
                if (adShowListener != null) {
                    adShowListener.onShown();
                }
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogUtils.d("NativeAd onAdClicked");
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                LogUtils.d("NativeAd onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                LogUtils.d("NativeAd onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                LogUtils.d("NativeAd onAdVideoProgress");
            }
        });
    }

    @Override
    public void bindDislikeListener(Activity activity, AdShowListener adShowListener) {
        // Handles the SDK's own close button the same way as the layout's close button.
        mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                LogUtils.d("NativeAd onAdCloseButtonClick");
                if (mParent != null) {
                    mParent.removeAllViews();
                }
                destroy();
                if (adShowListener != null) {
                    adShowListener.onClose();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // mATAd is dropped first, so isLoaded() turns false even though the flag stays set.
        mATAd = null;
        if (mNativeAd != null) {
            mNativeAd.destory();
            mNativeAd = null;
        }
        if (mATAdView != null) {
            mATAdView.destory();
            mATAdView = null;
        }
    }

    /**
     * Left empty because the load listener goes straight into the ATNative constructor in loadAd.
     */
    @Override
    public void bindLoadListener(Activity activity, AdLoadListener adLoadListener) {

    }

}
