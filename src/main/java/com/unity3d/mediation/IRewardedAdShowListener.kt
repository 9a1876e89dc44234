/*
 * App callback for a failed rewarded show; the error and message may be null.
 */
package com.unity3d.mediation

import com.unity3d.mediation.errors.ShowError

interface IRewardedAdShowListener {
    fun onRewardedFailedShow(ad: RewardedAd, error: ShowError?, msg: String?)
}
