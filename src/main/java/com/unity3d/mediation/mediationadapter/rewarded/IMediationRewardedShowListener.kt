/*
 * Events from an adapter's rewarded show, including the reward the user earned, or why the show
 * failed.
 */
package com.unity3d.mediation.mediationadapter.rewarded

import com.unity3d.mediation.errors.ShowError

interface IMediationRewardedShowListener {
    fun onShown()

    fun onImpression()

    fun onClicked()

    fun onClosed()

    fun onUserRewarded(reward: IMediationReward)

    fun onFailed(error: ShowError, msg: String)
}
