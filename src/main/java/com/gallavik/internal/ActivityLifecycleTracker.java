/*
 * Registered from Xlab.onCreate, these callbacks update one static weak reference that
 * getCurrentActivity reads. Created and resumed both claim it, and only the destroy of the held
 * activity clears it.
 */
package com.gallavik.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the activity most recently created or resumed, without keeping it alive.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts as an empty reference, so getCurrentActivity returns null rather than failing before
     * any activity exists.
     */
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return sCurrentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        sCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sCurrentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A background activity being destroyed leaves the foreground one in place.
        if (sCurrentActivity.get() == activity) {
            sCurrentActivity.clear();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
