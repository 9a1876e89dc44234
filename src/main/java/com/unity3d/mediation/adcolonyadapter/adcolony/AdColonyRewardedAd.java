/*
 * Adapts one AdColony rewarded ad to the mediation listeners, using the same interstitial request
 * path and callback handling as the interstitial adapter, plus reward reporting. loadAd copies the
 * two dialog flags and the optional adm into ad options and requests the zone named in the request
 * data. showAd records the show listener, installs the SDK-wide reward listener, then shows the
 * filled ad if it has not expired. Rewards reach the show listener only when the SDK marks them
 * successful.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyZone;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener;

public class AdColonyRewardedAd implements IAdColonyRewardedAd {

    private IMediationRewardedLoadListener loadListener;
    private IMediationRewardedShowListener showListener;
    /**
     * Filled ad from the last successful request; null until a fill arrives.
     */
    private AdColonyInterstitial rewardedAd;
    private final AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            rewardedAd = ad;
            if (loadListener != null) {
                loadListener.onLoaded();
            }
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            if (loadListener != null) {
                loadListener.onFailed(AdapterLoadError.NO_FILL,
                        "AdColony experienced a load error : Request not filled for zone "
                                + zone.getZoneID());
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            if (showListener != null) {
                showListener.onShown();
                showListener.onImpression();
            }
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            if (showListener != null) {
                showListener.onClosed();
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial ad) {
            if (showListener != null) {
                showListener.onClicked();
            }
        }
    };

    /**
     * Relies on showListener already being set, which showAd ensures by assigning it before
     * installing this callback; unsuccessful rewards are dropped without notice.
     */
    private void onRewarded(AdColonyReward adColonyReward) {
        if (adColonyReward.success()) {
            showListener.onUserRewarded(new AdColonyRewardResult(adColonyReward));
        }
    }

    @Override
    public void loadAd(@NonNull RewardedAdRequestData requestData,
                       @NonNull IMediationRewardedLoadListener loadListener) {
        this.loadListener = loadListener;
        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        // Both dialog flags are always applied, so false explicitly disables each dialog.
        adOptions.enableConfirmationDialog(requestData.isConfirmationDialogEnabled());
        adOptions.enableResultsDialog(requestData.isResultsDialogEnabled());
        if (requestData.getAdm() != null && !requestData.getAdm().isEmpty()) {
            adOptions.setOption("adm", requestData.getAdm());
        }
        // getZoneId returns an empty string when no zone was given, so the request is still made
        // in that case.
        AdColony.requestInterstitial(requestData.getZoneId(), interstitialListener, adOptions);
    }

    @Override
    public void showAd(@NonNull IMediationRewardedShowListener showListener) {
        this.showListener = showListener;
        // setRewardListener is a static SDK call, so the callback applies process-wide and is
        // replaced by whichever rewarded ad shows next.
        AdColony.setRewardListener(this::onRewarded);
        // Same checks as the interstitial: an unfilled ad, an expired ad and a refused show() all
        // fail with AD_NOT_LOADED.
        if (isAdLoaded()) {
            if (!this.rewardedAd.show()) {
                showListener.onFailed(ShowError.AD_NOT_LOADED, "AdColony declined to show the ad");
            }
        } else {
            showListener.onFailed(ShowError.AD_NOT_LOADED, "AdColony Ad is null or has expired");
        }
    }

    private boolean isAdLoaded() {
        return rewardedAd != null && !rewardedAd.isExpired();
    }
}
