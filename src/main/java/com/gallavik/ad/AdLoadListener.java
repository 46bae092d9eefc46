/*
 * Callbacks for an ad load: loaded, timed out, or failed.
 */
package com.gallavik.ad;

public interface AdLoadListener {

    void onLoaded();

    void onTimeout();

    void onError(String message);
}
