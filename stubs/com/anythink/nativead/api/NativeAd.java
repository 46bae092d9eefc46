// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

/**
 * One loaded native ad: its content is a title.
 */
public class NativeAd {

    private final String mTitle;
    private ATNativeEventListener mEventListener;

    NativeAd(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mEventListener = listener;
    }

    /**
     * This stand-in draws no close button of its own, so the listener is never called.
     */
    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        View adView = renderer.createView(view.getContext());
        renderer.renderAdView(adView, this);
        view.removeAllViews();
        view.addView(adView);
    }

    /**
     * Reports the impression and makes each click view report its clicks. The layout parameters
     * place the network's choice mark, which this stand-in does not draw.
     */
    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        ATAdInfo info = new ATAdInfo();
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (mEventListener != null) {
                    mEventListener.onAdClicked(view, info);
                }
            });
        }
        if (mEventListener != null) {
            mEventListener.onAdImpressed(view, info);
        }
    }

    public void destory() {
        mEventListener = null;
    }
}
