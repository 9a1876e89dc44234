/*
 * Thin wrapper over the AdColony SDK's static configuration calls, used by AdColonyAds to build
 * options and configure. setupOptions turns a RequestData into app options. Keep-screen-on is
 * always set, and GDPR or CCPA is marked required with its consent string only when RequestData
 * carries a value for it.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import android.app.Application;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;

public class AdColonyConfigurator {

    public static boolean configure(@NonNull Application application,
                                    @NonNull AdColonyAppOptions appOptions,
                                    @NonNull String appId,
                                    @NonNull String[] zoneIds) {
        // Returns the SDK's own success flag, which AdColonyAds stores as its initialized state.
        return AdColony.configure(application, appOptions, appId, zoneIds);
    }

    public static AdColonyAppOptions setupOptions(@NonNull final RequestData requestData) {
        final AdColonyAppOptions adColonyAppOptions = new AdColonyAppOptions();
        adColonyAppOptions.setKeepScreenOn(true);
        // A null consent, which RequestData produces for a missing status or one that is neither
        // given nor denied, leaves the framework unset; "1" or "0" is passed through as the
        // consent string.
        if (requestData.getGdprConsent() != null) {
            adColonyAppOptions.setPrivacyFrameworkRequired("GDPR", true);
            adColonyAppOptions.setPrivacyConsentString("GDPR", requestData.getGdprConsent());
        }
        if (requestData.getCcpaConsent() != null) {
            adColonyAppOptions.setPrivacyFrameworkRequired("CCPA", true);
            adColonyAppOptions.setPrivacyConsentString("CCPA", requestData.getCcpaConsent());
        }
        return adColonyAppOptions;
    }
}
