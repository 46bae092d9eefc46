package com.gallavik;

public class XlabHelper {

    /**
     * Handed in by the game's script; RewardVideoAdHelper runs it when the reward is earned.
     */
    public interface Action {
        void onReward();
    }
}
