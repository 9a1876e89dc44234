/*
 * Extends RequestData with the two rewarded dialog flags that AdColonyRewardedAd.loadAd applies to
 * its ad options.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;

public class RewardedAdRequestData extends RequestData {
    private final boolean confirmationDialogEnabled;
    private final boolean resultsDialogEnabled;

    public RewardedAdRequestData(@NonNull RequestData requestData,
                                 boolean confirmationDialogEnabled,
                                 boolean resultsDialogEnabled) {
        // Copies through the getters, so in the copy a null app ID or zone ID becomes an empty
        // string and a null zone list becomes an empty array. Consent values and adm keep their
        // nulls.
        super(requestData.getAppId(), requestData.getAllZoneIds(), requestData.getZoneId(),
                requestData.getGdprConsent(), requestData.getCcpaConsent(), requestData.getAdm());
        this.confirmationDialogEnabled = confirmationDialogEnabled;
        this.resultsDialogEnabled = resultsDialogEnabled;
    }

    public boolean isConfirmationDialogEnabled() {
        return confirmationDialogEnabled;
    }

    public boolean isResultsDialogEnabled() {
        return resultsDialogEnabled;
    }
}
