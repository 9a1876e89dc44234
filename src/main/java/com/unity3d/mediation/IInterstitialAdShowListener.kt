/*
 * App callback for a failed interstitial show; the error and message may be null.
 */
package com.unity3d.mediation

import com.unity3d.mediation.errors.ShowError

interface IInterstitialAdShowListener {
    fun onInterstitialFailedShow(ad: InterstitialAd, error: ShowError?, msg: String?)
}
