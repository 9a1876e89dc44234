/*
 * Told that an adapter's rewarded ad loaded, or why it failed.
 */
package com.unity3d.mediation.mediationadapter.rewarded

import com.unity3d.mediation.errors.AdapterLoadError

interface IMediationRewardedLoadListener {
    fun onLoaded()

    fun onFailed(error: AdapterLoadError, msg: String)
}
