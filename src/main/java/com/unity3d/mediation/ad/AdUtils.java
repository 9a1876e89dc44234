/*
 * Supplies shared helpers for the ad classes. It looks up adapter details for a network through
 * MediationAdaptersManager, maps protobuf network enums to AdNetwork, measures elapsed time on the
 * boot clock and builds protobuf wall-clock timestamps. It also chooses between a stub and a
 * remote instantiation service. All members are static and hold no state beyond the endpoint
 * constant.
 */
package com.unity3d.mediation.ad;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.IdUtils;
import com.unity3d.mediation.deviceinfo.DeviceInfoSource;
import com.unity3d.mediation.instantiationservice.InstantiationService;
import com.unity3d.mediation.instantiationservice.RemoteInstantiationService;
import com.unity3d.mediation.instantiationservice.SessionManager;
import com.unity3d.mediation.instantiationservice.StubInstantiationService;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.tracking.EventTracker;
import com.unity3d.mediation.tracking.HttpClient;
import com.unity3d.mediation.utilities.SystemTimeService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdUtils {
    /**
     * Endpoint handed to RemoteInstantiationService whenever the stub is not requested.
     */
    private static final String INSTANTIATION_ENDPOINT_PRODUCTION = "https://mediation-instantiation.example/v1";

    /**
     * Converts the proto enum with toAdNetwork and returns the adapterSDKVersion of the registered
     * summary, or "N/A" when no adapter is registered for that network.
     */
    public static String getAdapterName(Enums.AdNetworkName network) {
        AdapterSummary adapterSummary = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(toAdNetwork(network));
        return adapterSummary == null ? "N/A" : adapterSummary.adapterSDKVersion;
    }

    /**
     * Same lookup as getAdapterName, but returns the summary's adNetworkSDKVersion, or "N/A" when
     * nothing is registered.
     */
    public static String getAdapterVersion(Enums.AdNetworkName network) {
        AdapterSummary adapterSummary = MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(toAdNetwork(network));
        return adapterSummary == null ? "N/A" : adapterSummary.adNetworkSDKVersion;
    }

    public static long getElapsedSince(long start) {
        // A start of 0 is read as "never started" and yields 0 instead of the full uptime;
        // otherwise, for example, start 5000 with a clock reading of 8000 gives 3000.
        if (start == 0) return 0;
        return getElapsedRealtime() - start;
    }

    public static Timestamp currentTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // Splits epoch milliseconds into whole seconds plus a nanosecond remainder: 1234567 ms
        // gives 1234 seconds and (1234567 - 1234000) * 1000000 = 567000000 nanos, which always
        // fits in the int range the cast needs.
        long seconds = currentTimeMillis / 1000;
        return Timestamp.newBuilder()
                .setSeconds(seconds)
                .setNanos((int) ((currentTimeMillis - seconds * 1_000) * 1_000_000))
                .build();
    }

    public static InstantiationService createInstantiationService(HttpClient httpClient, SessionManager sessionManager, EventTracker tracker, boolean shouldUseStub, @NonNull SystemTimeService systemTimeService, @NonNull DeviceInfoSource infoSource) {
        // The stub ignores every other argument; only the remote branch uses the HTTP client,
        // session manager, tracker, time service and device info.
        if (shouldUseStub) {
            return new StubInstantiationService();
        } else {
            return new RemoteInstantiationService(INSTANTIATION_ENDPOINT_PRODUCTION, httpClient, sessionManager, tracker, systemTimeService, infoSource, new IdUtils());
        }
    }

    @NotNull
    public static String getAdNetworkName(@Nullable AdNetwork network) {
        // Null falls back to UNKNOWN, so the result is never null and the @NotNull contract holds.
        if (network == null) {
            network = AdNetwork.UNKNOWN;
        }

        return network.name();
    }

    /**
     * Get the 'real' time, in milliseconds. This clock includes time spent in deep sleep
     * and is reset on reboot.
     *
     * @return elapsed milliseconds since boot, including time spent in sleep.
     */
    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Null input and any ordinal above 7 both map to UNKNOWN.
     */
    public static AdNetwork toAdNetwork(Enums.AdNetworkName network) {
        if (network == null) {
            return AdNetwork.UNKNOWN;
        }
        // mapped by the ordinal position of the proto enum value
        switch (network.ordinal()) {
            // The mapping depends on the declaration order of Enums.AdNetworkName; inserting or
            // reordering constants there silently shifts which AdNetwork each value becomes.
            case 0:
                return AdNetwork.ADMOB;
            case 1:
                return AdNetwork.FACEBOOK;
            case 2:
                return AdNetwork.UNITY;
            case 3:
                return AdNetwork.MOPUB;
            case 4:
                return AdNetwork.ADCOLONY;
            case 5:
                return AdNetwork.IRONSOURCE;
            case 6:
                return AdNetwork.APPLOVIN;
            case 7:
                return AdNetwork.VUNGLE;
            default:
                return AdNetwork.UNKNOWN;
        }
    }
}
