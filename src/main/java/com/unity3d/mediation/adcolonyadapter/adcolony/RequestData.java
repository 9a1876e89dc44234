/*
 * Immutable parameters for configuring AdColony and requesting ads, built from a mediation adapter
 * configuration by create. Getters for the app ID, zone ID and zone list substitute an empty
 * string or empty array for null. Consent strings and ad markup stay nullable, so callers can tell
 * absent from present. Privacy law statuses are reduced to "1", "0" or null before being stored.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration;

import java.util.Map;

public class RequestData {
    private final String appId;
    private final String zoneId;
    /**
     * Holds the caller's array itself; getAllZoneIds returns this array, not a copy.
     */
    private final String[] allZoneIds;
    private final String gdprConsent;
    private final String ccpaConsent;
    private final String adm;

    @NonNull
    public static RequestData empty() {
        // Every field is null, so getAppId yields an empty string and configuring with this data
        // fails.
        return new RequestData(null, null, null, null, null, null);
    }

    public RequestData(@Nullable String appId, @Nullable String[] allZoneIds, @Nullable String zoneId,
                       @Nullable String gdprConsent, @Nullable String ccpaConsent,
                       @Nullable String adm) {
        this.appId = appId;
        this.zoneId = zoneId;
        this.allZoneIds = allZoneIds;
        this.gdprConsent = gdprConsent;
        this.ccpaConsent = ccpaConsent;
        this.adm = adm;
    }

    @NonNull
    public String getAppId() {
        return appId == null ? "" : appId;
    }

    @NonNull
    public String[] getAllZoneIds() {
        return allZoneIds == null ? new String[0] : allZoneIds;
    }

    @NonNull
    public String getZoneId() {
        return zoneId == null ? "" : zoneId;
    }

    @Nullable
    public String getGdprConsent() {
        return gdprConsent;
    }

    @Nullable
    public String getCcpaConsent() {
        return ccpaConsent;
    }

    @Nullable
    public String getAdm() {
        return adm;
    }

    @NonNull
    public static RequestData create(MediationAdapterConfiguration adapterConfiguration) {
        Map<DataPrivacyLaw, ConsentStatus> privacyLaws = adapterConfiguration.getPrivacyLawParameters();
        String appId = adapterConfiguration.getAdapterParameter("appId");
        String zoneId = adapterConfiguration.getAdapterParameter("zoneId");
        String configuredZoneIds = adapterConfiguration
                .getAdapterParameter("configuredZoneIds");

        String[] allZoneIds;
        if (configuredZoneIds != null && !configuredZoneIds.isEmpty()) {
            // Splits on commas with no trimming. "z1,z2" gives [z1, z2], "z1, z2" keeps the space
            // in " z2", and a trailing comma as in "z1," adds no empty entry.
            allZoneIds = configuredZoneIds.split(",");
        } else {
            allZoneIds = new String[0];
        }

        // Map.get returns null for a law with no entry, which getConsentStatus passes through as
        // null.
        String gdprConsentStatus = getConsentStatus(privacyLaws.get(DataPrivacyLaw.GDPR));
        String ccpaConsentStatus = getConsentStatus(privacyLaws.get(DataPrivacyLaw.CCPA));
        String adm = adapterConfiguration.getAdapterParameter("adm");
        return new RequestData(appId, allZoneIds, zoneId, gdprConsentStatus, ccpaConsentStatus, adm);
    }

    @Nullable
    private static String getConsentStatus(@Nullable ConsentStatus nullableConsentStatus) {
        if (nullableConsentStatus == null) {
            return null;
        }

        String consentStatus = null;
        // GIVEN maps to "1" and DENIED to "0"; any other status yields null, the same as having no
        // status, so setupOptions then leaves that framework unset.
        switch (nullableConsentStatus) {
            case GIVEN: {
                consentStatus = "1";
                break;
            }
            case DENIED: {
                consentStatus = "0";
                break;
            }
            default:
                break;
        }
        return consentStatus;
    }
}
