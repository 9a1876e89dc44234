/*
 * App callbacks for a rewarded load; on failure the error and message may be null.
 */
package com.unity3d.mediation

import com.unity3d.mediation.errors.LoadError

interface IRewardedAdLoadListener {
    fun onRewardedLoaded(ad: RewardedAd)

    fun onRewardedFailedLoad(ad: RewardedAd, error: LoadError?, msg: String?)
}
