// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.core.api;

public class AdError {

    private final String mFullErrorInfo;

    public AdError(String fullErrorInfo) {
        mFullErrorInfo = fullErrorInfo;
    }

    public String getFullErrorInfo() {
        return mFullErrorInfo;
    }
}
