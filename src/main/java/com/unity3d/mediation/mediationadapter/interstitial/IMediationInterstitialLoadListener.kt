/*
 * Told that an adapter's interstitial loaded, or why it failed.
 */
package com.unity3d.mediation.mediationadapter.interstitial

import com.unity3d.mediation.errors.AdapterLoadError

interface IMediationInterstitialLoadListener {
    fun onLoaded()

    fun onFailed(error: AdapterLoadError, msg: String)
}
