/*
 * App callbacks for an interstitial load; on failure the error and message may be null.
 */
package com.unity3d.mediation

import com.unity3d.mediation.errors.LoadError

interface IInterstitialAdLoadListener {
    fun onInterstitialLoaded(ad: InterstitialAd)

    fun onInterstitialFailedLoad(ad: InterstitialAd, error: LoadError?, msg: String?)
}
