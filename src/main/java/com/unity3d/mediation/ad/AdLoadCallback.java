package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for ad loading events.
 */
public interface AdLoadCallback {

    /**
     * Called when the ad has loaded successfully.
     */
    void onLoaded();

    /**
     * Called when the ad has failed to load.
     *
     * @param error Error that represents the type of failure to load.
     * @param msg   Information about the failure.
     */
    void onFailed(@Nullable LoadError error, @Nullable String msg);

}
