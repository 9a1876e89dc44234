/*
 * Wraps AdColony interstitials in the mediation adapter interface. createAd makes one AdColony
 * interstitial object and one RequestData per ad, and both captured objects are shared by load,
 * show and getAdSourceInstance. Load first asks the adapter-wide AdColonyAds to ensure SDK
 * initialization. Only after that succeeds is the zone id checked and the AdColony load started.
 * Show hands the listener to the same interstitial object that load used.
 */
package com.unity3d.mediation.adcolonyadapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyInterstitialAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

/**
 * Adapter for AdColony interstitial ads.
 */
public class InterstitialAdapter implements IMediationInterstitialAdapter {

    /**
     * One AdColonyAds per adapter instance, so every ad this adapter creates shares its
     * initialization and zone checks.
     */
    @NonNull
    private final IAdColonyAds adColonyAds = new AdColonyAds();

    @NonNull
    @Override
    public IMediationInterstitialAd createAd(@NonNull final Context context,
                                             @NonNull MediationAdapterConfiguration mediationAdapterConfiguration) {
        // shared instance of an AdColony ad across load and show invocations
        final IAdColonyInterstitialAd interstitialAd = adColonyAds.createInterstitial();
        // Built once per ad from the configuration, so load and getAdSourceInstance read the same
        // zone id.
        final RequestData requestData = RequestData.create(mediationAdapterConfiguration);
        return new IMediationInterstitialAd() {
            @Override
            public void load(@NonNull final IMediationInterstitialLoadListener loadListener) {
                // Initialization is requested on every load, and the actual load runs only from
                // the success callback.
                adColonyAds.ensureInitialization(context, requestData, new IMediationInitializationListener() {
                    @Override
                    public void onInitialized() {
                        String zoneId = requestData.getZoneId();
                        // An invalid zone fails fast with ADAPTER_PARAM_FAILURE, and loadAd is
                        // never called for it.
                        if (adColonyAds.isInvalidZoneId(zoneId)) {
                            loadListener.onFailed(AdapterLoadError.ADAPTER_PARAM_FAILURE,
                                    "AdColony experienced a load error: zoneId is null or invalid");
                        } else {
                            // The load listener goes straight to AdColony, which reports success
                            // or failure for this request.
                            interstitialAd.loadAd(zoneId, loadListener, requestData);
                        }
                    }

                    @Override
                    public void onFailed(AdapterInitializationError error, String message) {
                        // Initialization failures become INITIALIZATION_ERROR, and the message
                        // keeps both the original error and its text.
                        loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR, "AdColony experienced a load error: " +
                                error + " : " + message);
                    }
                });
            }

            @Override
            public void show(@NonNull Context context,
                             @NonNull IMediationInterstitialShowListener showListener) {
                // The Context argument is unused; showing relies only on the interstitial object
                // captured at creation.
                interstitialAd.showAd(showListener);
            }

            @NonNull
            @Override
            public String getAdSourceInstance() {
                // The zone id doubles as the ad source instance identifier.
                return requestData.getZoneId();
            }
        };
    }
}
