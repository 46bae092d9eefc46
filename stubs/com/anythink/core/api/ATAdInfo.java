// Stand-in for the ad SDK (not served by any registry here): only what com.gallavik calls.
package com.anythink.core.api;

/**
 * What the SDK tells of the ad that an event is about; the project reads none of it.
 */
public class ATAdInfo {
}
