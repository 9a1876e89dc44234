/*
 * Wraps AdColony rewarded ads in the mediation adapter interface. It follows the same flow as the
 * interstitial adapter: createAd captures one AdColony rewarded object and one request per ad,
 * load ensures SDK initialization before validating the zone id, and show goes to the same
 * rewarded object. The request also carries two dialog flags read from adapter parameters by
 * getRequestData.
 */
package com.unity3d.mediation.adcolonyadapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyAds;
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyRewardedAd;
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData;
import com.unity3d.mediation.adcolonyadapter.adcolony.RewardedAdRequestData;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

/**
 * Adapter for AdColony rewarded ads.
 */
public class RewardedAdapter implements IMediationRewardedAdapter {

    /**
     * Shared by every rewarded ad this adapter creates, so they all use the same initialization
     * state.
     */
    @NonNull
    private final IAdColonyAds adColonyAds = new AdColonyAds();

    @NonNull
    @Override
    public IMediationRewardedAd createAd(@NonNull final Context context,
                                         @NonNull MediationAdapterConfiguration mediationAdapterConfiguration) {
        // shared instance of an AdColony ad across load and show invocations
        final IAdColonyRewardedAd rewardedAd = adColonyAds.createRewarded();
        // Parsed once per ad, so both dialog flags and the zone id stay fixed for later loads.
        final RewardedAdRequestData rewardedAdRequest = getRequestData(mediationAdapterConfiguration);
        return new IMediationRewardedAd() {

            @Override
            public void load(@NonNull final IMediationRewardedLoadListener loadListener) {
                // Runs on every load, and loading continues only inside onInitialized.
                adColonyAds.ensureInitialization(context, rewardedAdRequest, new IMediationInitializationListener() {
                    @Override
                    public void onInitialized() {
                        // The zone id is checked after initialization; an invalid id reports
                        // ADAPTER_PARAM_FAILURE without starting an AdColony load.
                        if (adColonyAds.isInvalidZoneId(rewardedAdRequest.getZoneId())) {
                            loadListener.onFailed(AdapterLoadError.ADAPTER_PARAM_FAILURE, "AdColony experienced a load error: " +
                                    "zoneId is null or invalid");
                        } else {
                            // Unlike the interstitial path, the whole rewarded request, including
                            // the dialog flags, is passed to the load.
                            rewardedAd.loadAd(rewardedAdRequest, loadListener);
                        }
                    }

                    @Override
                    public void onFailed(AdapterInitializationError error, String message) {
                        // An initialization failure is reported as a load failure, and the message
                        // includes the underlying error and its text.
                        loadListener.onFailed(AdapterLoadError.INITIALIZATION_ERROR, "AdColony experienced a load error: " +
                                error + " : " + message);
                    }
                });
            }

            @Override
            public void show(@NonNull Context context, @NonNull IMediationRewardedShowListener showListener) {
                // The Context parameter is not used; the show listener goes to the rewarded object
                // captured at creation.
                rewardedAd.showAd(showListener);
            }

            @NonNull
            @Override
            public String getAdSourceInstance() {
                // Reports the zone id as the ad source instance.
                return rewardedAdRequest.getZoneId();
            }
        };
    }

    @NonNull
    private RewardedAdRequestData getRequestData(@NonNull MediationAdapterConfiguration config) {
        // Both parameters are optional strings; when a parameter is absent its flag defaults to
        // false.
        String confirmationString = config.getAdapterParameter("confirmationDialogEnabled");
        String dismissalString = config.getAdapterParameter("resultDialogEnabled");
        // Boolean.parseBoolean accepts only "true" in any letter case, so "TRUE" gives true while
        // "1" or "yes" give false.
        boolean confirmation = confirmationString != null ? Boolean.parseBoolean(confirmationString) : false;
        boolean dismissal = dismissalString != null ? Boolean.parseBoolean(dismissalString) : false;
        // The base request comes from the same RequestData.create path that the interstitial
        // adapter uses, with the two flags added.
        return new RewardedAdRequestData(RequestData.create(config), confirmation, dismissal);
    }
}
