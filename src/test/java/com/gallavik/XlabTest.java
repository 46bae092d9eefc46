/*
 * Checks that the app starts as Xlab and how ActivityLifecycleTracker follows activities through
 * their lifecycle under Robolectric.
 */
package com.gallavik;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallavik.internal.ActivityLifecycleTracker;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class XlabTest {

    @Test
    public void appStartsAsXlabAndGivesItsContext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Xlab);
        // Same object: the application context of an Application is itself.
        assertSame(RuntimeEnvironment.getApplication(), Xlab.getContext());
    }

    @Test
    public void trackerFollowsCreatedAndResumedActivityAndLetsGoOnDestroy() {
        // setup() runs create, start and resume, so this activity becomes current.
        ActivityController<UnityPlayerActivity> unity =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        assertSame(unity.get(), ActivityLifecycleTracker.getCurrentActivity());

        unity.pause();
        // create() alone is enough to take over as current, even while unity is only paused.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).create();
        assertSame(other.get(), ActivityLifecycleTracker.getCurrentActivity());

        // Resuming an earlier activity takes back the reference.
        unity.resume();
        assertSame(unity.get(), ActivityLifecycleTracker.getCurrentActivity());
        // Destroying an activity that is no longer current keeps the current one.
        other.destroy();
        assertSame(unity.get(), ActivityLifecycleTracker.getCurrentActivity());

        // Pause and stop come first as the lifecycle requires; destroying the current activity
        // then clears the reference.
        unity.pause().stop().destroy();
        assertNull(ActivityLifecycleTracker.getCurrentActivity());
    }
}
