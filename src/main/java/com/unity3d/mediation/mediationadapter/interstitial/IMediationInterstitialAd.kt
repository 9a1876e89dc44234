package com.unity3d.mediation.mediationadapter.interstitial

import android.content.Context

interface IMediationInterstitialAd {
    /**
     * load must succeed before show; a second show after closing fails with AD_NOT_LOADED.
     */
    fun load(loadListener: IMediationInterstitialLoadListener)

    fun show(context: Context, showListener: IMediationInterstitialShowListener)

    /**
     * The network's own id of what is shown, such as its zone.
     */
    fun getAdSourceInstance(): String
}
