/*
 * Contract for SDK setup and ad creation, letting callers configure AdColony, check zone IDs
 * against the configured set, and obtain interstitial or rewarded ad objects without touching the
 * SDK directly.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

public interface IAdColonyAds {
    void initialize(@NonNull Context context, @NonNull RequestData requestData,
                    @Nullable IMediationInitializationListener initializationListener);
    void ensureInitialization(@NonNull Context context, @NonNull RequestData requestData,
                              @Nullable IMediationInitializationListener initializationListener);
    boolean isInvalidZoneId(String zoneId);
    @NonNull
    IAdColonyInterstitialAd createInterstitial();
    @NonNull
    IAdColonyRewardedAd createRewarded();
}
