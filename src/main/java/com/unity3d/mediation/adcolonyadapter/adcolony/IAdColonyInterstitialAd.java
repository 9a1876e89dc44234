/*
 * Contract for one interstitial: loadAd requests an ad for a zone and reports through the load
 * listener, and showAd displays what was loaded, reporting through the show listener.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

public interface IAdColonyInterstitialAd {
    void loadAd(@NonNull String zoneId, @NonNull IMediationInterstitialLoadListener loadListener,
                @NonNull RequestData requestData);
    void showAd(@NonNull IMediationInterstitialShowListener showListener);
}
