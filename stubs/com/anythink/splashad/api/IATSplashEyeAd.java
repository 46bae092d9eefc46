// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.splashad.api;

/**
 * The splash's follow-up view that some networks hand over on dismiss; this stand-in hands none.
 */
public interface IATSplashEyeAd {
}
