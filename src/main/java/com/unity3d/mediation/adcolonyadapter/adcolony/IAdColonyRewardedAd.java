/*
 * Contract for one rewarded ad: loadAd takes the zone, dialog flags and ad markup from the request
 * data, and showAd displays the loaded ad and reports rewards through the show listener.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

public interface IAdColonyRewardedAd {
    void loadAd(@NonNull RewardedAdRequestData requestData,
                @NonNull IMediationRewardedLoadListener loadListener);
    void showAd(@NonNull IMediationRewardedShowListener showListener);
}
