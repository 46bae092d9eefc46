// Stand-in for Unity's player activity, which the Unity engine provides in a real game.
package com.unity3d.player;

import android.app.Activity;

/**
 * A plain Activity: the only activity on which the helpers show ads.
 */
public class UnityPlayerActivity extends Activity {
}
