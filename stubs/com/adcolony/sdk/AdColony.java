// Stand-in for the ad network's SDK, which no registry serves: it keeps the configuration and
// answers requests at once, and serves no real ads.
package com.adcolony.sdk;

import android.app.Application;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static final String SDK_VERSION = "1.0.0-stand-in";

    private static String configuredAppId;
    private static Set<String> configuredZoneIds = new HashSet<>();
    private static AdColonyAppOptions appOptions;
    private static AdColonyRewardListener rewardListener;

    /**
     * Configures the SDK when the app id and every zone id are non-empty and there is at least one
     * zone; a refused configuration leaves the SDK unconfigured.
     */
    public static synchronized boolean configure(Application application, AdColonyAppOptions options,
                                                 String appId, String[] zoneIds) {
        boolean valid = appId != null && !appId.isEmpty() && zoneIds != null && zoneIds.length > 0;
        for (int i = 0; valid && i < zoneIds.length; i++) {
            valid = zoneIds[i] != null && !zoneIds[i].isEmpty();
        }
        configuredAppId = valid ? appId : null;
        configuredZoneIds = valid ? new HashSet<>(Arrays.asList(zoneIds)) : new HashSet<>();
        appOptions = options;
        return valid;
    }

    public static synchronized void setAppOptions(AdColonyAppOptions options) {
        appOptions = options;
    }

    public static String getSDKVersion() {
        // This stub returns a fixed string, unlike the real SDK, which returns its own version.
        return SDK_VERSION;
    }

    public static void collectSignals(AdColonySignalsListener listener) {
        String appId = configuredAppId;
        if (appId == null) {
            listener.onFailure();
        } else {
            listener.onSuccess("signals:" + appId);
        }
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener,
                                           AdColonyAdOptions options) {
        if (configuredAppId != null && configuredZoneIds.contains(zoneId)) {
            listener.onRequestFilled(new AdColonyInterstitial(listener));
        } else {
            listener.onRequestNotFilled(new AdColonyZone(zoneId));
        }
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    static AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }
}
