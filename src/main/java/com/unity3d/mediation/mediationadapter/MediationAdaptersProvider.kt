/*
 * A network's adapter package subclasses this and registers it. MediationAdaptersManager reads
 * getAdapterVersion and getAdNetworkSdkVersion to build the network's AdapterSummary.
 */
package com.unity3d.mediation.mediationadapter

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter

/**
 * What a network's adapter package registers with MediationAdaptersManager.
 */
abstract class MediationAdaptersProvider {
    abstract fun getAdNetwork(): AdNetwork

    abstract fun getAdNetworkSdkVersion(): String

    abstract fun getInitializationAdapter(): IMediationInitializationAdapter

    /**
     * One adapter handles network setup; the interstitial and rewarded adapters each create ads.
     */
    abstract fun getInterstitialAdAdapter(): IMediationInterstitialAdapter

    abstract fun getRewardAdAdapter(): IMediationRewardedAdapter

    abstract fun getAdapterVersion(): String
}
