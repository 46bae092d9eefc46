package com.gallavik.ad;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the native ad's view and fills it from the ad's content. The views that take the ad's
 * clicks are collected for prepare().
 */
public class NativeRender implements ATNativeAdRenderer {

    private final List<View> mClickView = new ArrayList<>();

    @Override
    public View createView(Context context) {
        return new TextView(context);
    }

    @Override
    public void renderAdView(View view, NativeAd nativeAd) {
        ((TextView) view).setText(nativeAd.getTitle());
        mClickView.add(view);
    }

    public List<View> getClickView() {
        return mClickView;
    }
}
