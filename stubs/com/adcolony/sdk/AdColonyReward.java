// Stand-in for the ad network's SDK: the reward of a shown ad.
package com.adcolony.sdk;

public class AdColonyReward {
    private final String rewardName;
    private final int rewardAmount;
    private final boolean success;

    AdColonyReward(String rewardName, int rewardAmount, boolean success) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.success = success;
    }

    public boolean success() {
        return success;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }
}
