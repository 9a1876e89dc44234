package com.unity3d.mediation.ad;

import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.ShowError;

import org.jetbrains.annotations.Nullable;

/**
 * Wrapper that forwards a show callback event to the rewarded ad listener.
 * <p>
 * Keeps a reference to the rewarded ad instance that triggered an event.
 */
public final class RewardedShowCallback implements AdShowCallback {

    /**
     * Both fields are final and set once, so every failure from this callback reports the same
     * rewarded ad it was built with.
     */
    public final IRewardedAdShowListener listener;
    public final RewardedAd ad;

    public RewardedShowCallback(IRewardedAdShowListener listener, RewardedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onFailed(@Nullable ShowError error, @Nullable String msg) {
        // Error and message pass through unchanged and may both be null, so the listener must
        // accept nulls.
        listener.onRewardedFailedShow(ad, error, msg);
    }
}
