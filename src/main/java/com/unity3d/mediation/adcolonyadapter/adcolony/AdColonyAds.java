/*
 * Holds process-wide AdColony SDK configuration state and checks each configure request against
 * it. Both initialize and ensureInitialization resolve the Application and pass a zone list into
 * one class-synchronized routine. That routine rejects an empty app ID, and rejects a different
 * app ID once the SDK is configured. It reconfigures the SDK when the zone list is new, and
 * otherwise only refreshes app options. The static appId, zoneIds and isInitialized fields are
 * shared by all instances and are also read by isInvalidZoneId, while the create methods hand out
 * fresh ad objects.
 */
package com.unity3d.mediation.adcolonyadapter.adcolony;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.unity3d.mediation.adcolonyadapter.AdColonyAdaptersProvider;
import com.unity3d.mediation.errors.AdapterInitializationError;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import java.util.Arrays;
import java.util.List;

public class AdColonyAds implements IAdColonyAds {

    /**
     * App ID recorded after the last configure attempt; while isInitialized is true, a request
     * carrying a different ID is refused.
     */
    public static String appId;
    /**
     * Zone list recorded after the last configure attempt, compared by shouldReconfigure and
     * searched by isInvalidZoneId.
     */
    private static String[] zoneIds;
    /**
     * Holds the result of the last AdColony.configure call, so a failed configure leaves the next
     * request free to try again, even with another app ID.
     */
    private static boolean isInitialized = false;

    @Override
    public void initialize(@NonNull Context context, @NonNull RequestData data,
                           @Nullable IMediationInitializationListener initializationListener) {
        Application application = (Application) context.getApplicationContext();
        // Uses the request's full zone list, so the SDK is reconfigured whenever that list names a
        // zone not yet registered.
        String[] zoneIds = data.getAllZoneIds();
        configureAdColony(application, zoneIds, data, initializationListener);
    }

    @Override
    public void ensureInitialization(@NonNull Context context, @NonNull RequestData data,
                                     @Nullable IMediationInitializationListener initializationListener) {
        Application application = (Application) context.getApplicationContext();
        // Reuses the recorded zone list, so once configured, shouldReconfigure sees no change and
        // only app options are refreshed; before any configure it falls back to an empty array.
        String[] zoneIds = AdColonyAds.zoneIds == null ?
                new String[0] : AdColonyAds.zoneIds;
        configureAdColony(application, zoneIds, data, initializationListener);
    }

    /**
     * Synchronized on the class, as the state is static, so two callers cannot both see the SDK as
     * unconfigured and configure it twice.
     */
    private static synchronized void configureAdColony(@NonNull Application application,
                                                       @NonNull String[] zoneIds,
                                                       @NonNull RequestData requestData,
                                                       @Nullable IMediationInitializationListener initializationListener) {
        String appId = requestData.getAppId();
        // RequestData.getAppId maps a missing ID to an empty string, so this check covers both the
        // absent and the blank case.
        if (appId == null || appId.isEmpty()) {
            if (initializationListener != null) {
                initializationListener.onFailed(
                        AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                        "AdColony's initialization failed. Cannot be configured with an empty appID"
                );
            }
            return;
        }
        // A successful configure pins the app ID for the process; a second app ID is refused
        // rather than triggering a reconfigure.
        if (isInitialized && !appId.equals(AdColonyAds.appId)) {
            if (initializationListener != null) {
                initializationListener.onFailed(
                        AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                        "AdColony's initialization failed. AdColony already configured with another appID"
                );
            }
            return;
        }
        if (shouldReconfigure(zoneIds)) {
            AdColonyAppOptions adColonyAppOptions = AdColonyConfigurator.setupOptions(requestData);
            boolean isSuccess = AdColonyConfigurator.configure(application,
                    adColonyAppOptions, appId, zoneIds);
            if (initializationListener != null) {
                if (isSuccess) {
                    onInitialized(initializationListener);
                } else {
                    initializationListener.onFailed(
                            AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                            "AdColony's initialization failed. Passed data invalid"
                    );
                }
            }
            // Recorded whether or not configure succeeded; isInitialized stores the outcome, so a
            // failure leads to a full retry on the next call.
            AdColonyAds.appId = requestData.getAppId();
            AdColonyAds.zoneIds = requestData.getAllZoneIds();
            AdColonyAds.isInitialized = isSuccess;
        } else {
            // Zone set unchanged: pushes freshly built options, such as updated GDPR or CCPA
            // consent, and reports success without calling configure again.
            AdColony.setAppOptions(AdColonyConfigurator.setupOptions(requestData));
            onInitialized(initializationListener);
        }
    }

    /**
     * Notifies the listener when one is given, and logs adapter information in every case.
     */
    private static void onInitialized(@Nullable IMediationInitializationListener initializationListener) {
        if (initializationListener != null) {
            initializationListener.onInitialized();
        }
        MediationAdaptersManager.INSTANCE.logAdapterInfo(AdColonyAdaptersProvider.Companion.getAdNetwork());
    }

    @Override
    public boolean isInvalidZoneId(@Nullable String zoneId) {
        // A zone is valid only if it is non-empty and present in the recorded list; with recorded
        // [z1, z2], both "z3" and "" count as invalid.
        return zoneId == null || zoneId.isEmpty() || !Arrays.asList(zoneIds).contains(zoneId);
    }

    /**
     * Returns true when nothing is configured yet, when the lengths differ, or when the new list
     * holds an ID the old one lacks. Recorded [a, b] against new [b, a] returns false, and new [a,
     * c] returns true. Because only membership is checked, new [a, a] against recorded [a, b] also
     * counts as unchanged.
     */
    private static boolean shouldReconfigure(@NonNull String[] zoneIds) {
        if (!isInitialized || AdColonyAds.zoneIds == null
                || zoneIds.length != AdColonyAds.zoneIds.length) {
            return true;
        }
        List<String> oldZoneIdsList = Arrays.asList(AdColonyAds.zoneIds);
        List<String> newZoneIdsList = Arrays.asList(zoneIds);
        return !oldZoneIdsList.containsAll(newZoneIdsList);
    }

    @NonNull
    @Override
    public IAdColonyInterstitialAd createInterstitial() {
        return new AdColonyInterstitialAd();
    }

    @NonNull
    @Override
    public IAdColonyRewardedAd createRewarded() {
        return new AdColonyRewardedAd();
    }

    @VisibleForTesting
    public static void reset() {
        // Clears all static state so the next configure request is treated as the first; the
        // method then always throws a RuntimeException.
        appId = null;
        zoneIds = null;
        isInitialized = false;
        throw new RuntimeException("Method should no " +
                "be used, only for testing purposes");
    }
}
