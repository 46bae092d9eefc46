package com.gallavik.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad of the ad SDK: loads it, shows it, and reports through the listeners.
 */
public interface Ad {

    void loadAd(Activity activity, String placementId, AdLoadListener adLoadListener);

    void showAd(Activity activity, ViewGroup adContainer, AdShowListener adShowListener);

    void loadAndShowAd(Activity activity, String placementId, ViewGroup parent,
                       AdLoadListener adLoadListener, AdShowListener adShowListener);

    boolean isLoaded();

    void bindLoadListener(Activity activity, AdLoadListener adLoadListener);

    void bindShowListener(Activity activity, AdShowListener adShowListener);

    void bindDislikeListener(Activity activity, AdShowListener adShowListener);

    void destroy();
}
