/*
 * Adapts one AdColony interstitial to the mediation listeners. loadAd stores the load listener and
 * requests an ad, adding an optional "adm" option. The shared SDK listener keeps the filled ad and
 * reports load results. showAd stores the show listener and shows the kept ad if it has not
 * expired. Each listener field is overwritten by its call, so SDK callbacks reach the most
 * recently supplied listener.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener;

public class AdColonyInterstitialAd implements IAdColonyInterstitialAd {

    private IMediationInterstitialLoadListener loadListener;
    private IMediationInterstitialShowListener showListener;
    /**
     * Set only by onRequestFilled; stays null until a fill arrives and afterwards keeps the last
     * filled ad.
     */
    private AdColonyInterstitial loadedInterstitialAd;
    /**
     * One listener instance per object, passed to every request so that all fill and display
     * callbacks update this object's fields.
     */
    private final AdColonyInterstitialListener interstitialListener = new AdColonyInterstitialListener() {
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            loadedInterstitialAd = ad;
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
            // The SDK's open event is reported as both shown and impression, in that order.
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

    @Override
    public void loadAd(@NonNull String zoneId,
                       @NonNull IMediationInterstitialLoadListener loadListener,
                       @Nullable RequestData requestData) {
        this.loadListener = loadListener;
        AdColonyAdOptions adOptions = new AdColonyAdOptions();
        // requestData may be null here; adm is added only when present and non-empty, so an empty
        // string is treated as absent.
        if (requestData != null && requestData.getAdm() != null && !requestData.getAdm().isEmpty()) {
            adOptions.setOption("adm", requestData.getAdm());
        }
        AdColony.requestInterstitial(zoneId, interstitialListener, adOptions);
    }

    @Override
    public void showAd(@NonNull IMediationInterstitialShowListener showListener) {
        this.showListener = showListener;
        // An unfilled or expired ad is reported as not loaded without calling show(); a false
        // result from show() is reported with the same error but its own message.
        if (isAdLoaded()) {
            if (!this.loadedInterstitialAd.show()) {
                showListener.onFailed(ShowError.AD_NOT_LOADED, "AdColony declined to show the ad");
            }
        } else {
            showListener.onFailed(ShowError.AD_NOT_LOADED, "AdColony Ad is null or has expired");
        }
    }

    private boolean isAdLoaded() {
        return loadedInterstitialAd != null && !loadedInterstitialAd.isExpired();
    }
}
