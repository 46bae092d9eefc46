/*
 * Callbacks for a shown ad: shown, closed, failed, or rewarded.
 */
package com.gallavik.ad;

public interface AdShowListener {

    void onShown();

    void onClose();

    void onError(String message);

    void onRewarded();
}
