package com.gallavik;

import android.app.Application;
import android.content.Context;

import com.gallavik.internal.ActivityLifecycleTracker;

/**
 * The library's start: the Application that the manifest names. It keeps the application context
 * and follows the current activity.
 */
public class Xlab extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public static Context getContext() {
        return sContext;
    }
}
