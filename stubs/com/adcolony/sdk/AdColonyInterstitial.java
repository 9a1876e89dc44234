// Stand-in for the ad network's SDK: a filled ad, which shows once and declines every later show;
// it does not expire.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private static final String REWARD_NAME = "stand-in reward";
    private static final int REWARD_AMOUNT = 1;

    private final AdColonyInterstitialListener listener;
    private boolean shown;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (shown) {
            return false;
        }
        shown = true;
        // These callbacks fire inside show(), unlike the real SDK.
        listener.onOpened(this);
        AdColonyRewardListener rewardListener = AdColony.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onReward(new AdColonyReward(REWARD_NAME, REWARD_AMOUNT, true));
        }
        listener.onClosed(this);
        return true;
    }

    public boolean isExpired() {
        return false;
    }
}
