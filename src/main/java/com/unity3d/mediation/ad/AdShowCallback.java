package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for ad showing events.
 */
public interface AdShowCallback {

    /**
     * Called when the ad has failed to show.
     *
     * @param error Error that represents the type of failure to show.
     * @param msg   Information about the failure.
     */
    void onFailed(@Nullable ShowError error, @Nullable String msg);

}
