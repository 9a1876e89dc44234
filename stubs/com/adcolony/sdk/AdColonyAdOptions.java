// Stand-in for the ad network's SDK: the options of one ad request.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAdOptions {
    private boolean confirmationDialogEnabled;
    private boolean resultsDialogEnabled;
    /**
     * This stub stores these options but never reads them, whereas the real SDK applies them to
     * the ad request.
     */
    private final Map<String, String> options = new HashMap<>();

    public AdColonyAdOptions enableConfirmationDialog(boolean enabled) {
        confirmationDialogEnabled = enabled;
        return this;
    }

    public AdColonyAdOptions enableResultsDialog(boolean enabled) {
        resultsDialogEnabled = enabled;
        return this;
    }

    public AdColonyAdOptions setOption(String key, String value) {
        options.put(key, value);
        return this;
    }
}
