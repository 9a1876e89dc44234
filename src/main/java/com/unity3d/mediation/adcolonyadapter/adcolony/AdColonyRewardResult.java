/*
 * Exposes an AdColony reward through the mediation reward interface, reading the name and amount
 * from the wrapped SDK object on each call. The numeric amount is turned into text, so an amount
 * of 10 becomes "10".
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyReward;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward;

public class AdColonyRewardResult implements IMediationReward {

    private final AdColonyReward adColonyReward;

    public AdColonyRewardResult(@NonNull final AdColonyReward adColonyReward) {
        this.adColonyReward = adColonyReward;
    }

    @NonNull
    @Override
    public String getType() {
        return adColonyReward.getRewardName();
    }

    @NonNull
    @Override
    public String getAmount() {
        return String.valueOf(adColonyReward.getRewardAmount());
    }
}
