package com.unity3d.mediation.ad;

import com.unity3d.mediation.IInterstitialAdLoadListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.LoadError;

import org.jetbrains.annotations.Nullable;

/**
 * Wrapper that forwards a load callback event to the interstitial ad listener.
 * <p>
 * Keeps a reference to the interstitial ad instance that triggered an event.
 */
public final class InterstitialLoadCallback implements AdLoadCallback {

    /**
     * Both fields are final and set once, so every event from this callback reports the same ad
     * instance it was built with.
     */
    public final IInterstitialAdLoadListener listener;
    public final InterstitialAd ad;

    public InterstitialLoadCallback(IInterstitialAdLoadListener listener, InterstitialAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        // Only forwards to the listener; a null listener given to the constructor fails here, not
        // at construction.
        listener.onInterstitialLoaded(ad);
    }

    @Override
    public void onFailed(@Nullable LoadError error, @Nullable String msg) {
        // Error and message pass through unchanged and may both be null, so the listener must
        // accept nulls.
        listener.onInterstitialFailedLoad(ad, error, msg);
    }
}
