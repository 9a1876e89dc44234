// Stand-in for the ad network's SDK: told of each reward.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
