/*
 * Creates an interstitial ad from the network parameters it is given, such as a zone id.
 */
package com.unity3d.mediation.mediationadapter.interstitial

import android.content.Context

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration

interface IMediationInterstitialAdapter {
    fun createAd(context: Context, mediationAdapterConfiguration: MediationAdapterConfiguration): IMediationInterstitialAd
}
