package com.gallavik.utils;

public class AppUtils {

    /**
     * The class name of Unity's player activity, the only activity on which ads are shown.
     */
    public static String getUnityActivityName() {
        return "com.unity3d.player.UnityPlayerActivity";
    }
}
