// Stand-in for the ad network's SDK: the app options that the adapter sets.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    private boolean keepScreenOn;
    /**
     * This stub stores these settings but never reads them, whereas the real SDK applies them when
     * it is configured.
     */
    private final Map<String, Boolean> privacyFrameworksRequired = new HashMap<>();
    private final Map<String, String> privacyConsentStrings = new HashMap<>();

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }

    public AdColonyAppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
        privacyFrameworksRequired.put(framework, required);
        return this;
    }

    public AdColonyAppOptions setPrivacyConsentString(String framework, String consent) {
        privacyConsentStrings.put(framework, consent);
        return this;
    }
}
