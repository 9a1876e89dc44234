/*
 * Events from an adapter's interstitial show, or why it could not show.
 */
package com.unity3d.mediation.mediationadapter.interstitial

import com.unity3d.mediation.errors.ShowError

interface IMediationInterstitialShowListener {
    fun onShown()

    fun onImpression()

    fun onClicked()

    fun onClosed()

    fun onFailed(error: ShowError, msg: String)
}
