package com.unity3d.mediation.ad;

import com.unity3d.mediation.IInterstitialAdShowListener;
import com.unity3d.mediation.InterstitialAd;
import com.unity3d.mediation.errors.ShowError;

import org.jetbrains.annotations.Nullable;

/**
 * Wrapper that forwards a show callback event to the interstitial ad listener.
 * <p>
 * Keeps a reference to the interstitial ad instance that triggered an event.
 */
public final class InterstitialShowCallback implements AdShowCallback {

    /**
     * Both fields are final and set once, so every failure from this callback reports the same
     * interstitial it was built with.
     */
    public final IInterstitialAdShowListener listener;
    public final InterstitialAd ad;

    public InterstitialShowCallback(IInterstitialAdShowListener listener, InterstitialAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onFailed(@Nullable ShowError error, @Nullable String msg) {
        // Error and message pass through unchanged and may both be null, so the listener must
        // accept nulls.
        listener.onInterstitialFailedShow(ad, error, msg);
    }
}
