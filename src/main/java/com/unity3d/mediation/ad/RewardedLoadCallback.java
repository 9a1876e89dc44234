package com.unity3d.mediation.ad;

import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;

import org.jetbrains.annotations.Nullable;

/**
 * Wrapper that forwards a load callback event to the rewarded ad listener.
 * <p>
 * Keeps a reference to the rewarded ad instance that triggered an event.
 */
public final class RewardedLoadCallback implements AdLoadCallback {

    /**
     * Both fields are final and set once, so every event from this callback reports the same
     * rewarded ad it was built with.
     */
    public final IRewardedAdLoadListener listener;
    public final RewardedAd ad;

    public RewardedLoadCallback(IRewardedAdLoadListener listener, RewardedAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onLoaded() {
        // Only forwards to the listener; a null listener given to the constructor fails here, not
        // at construction.
        listener.onRewardedLoaded(ad);
    }

    @Override
    public void onFailed(@Nullable LoadError error, @Nullable String msg) {
        // Error and message pass through unchanged and may both be null, so the listener must
        // accept nulls.
        listener.onRewardedFailedLoad(ad, error, msg);
    }

}
