/*
 * Supplies the mediation layer with the AdColony network's identity, version strings and adapter
 * objects. The network key in the companion is shared with AdColonyInitializer, which registers an
 * instance of this provider under that same key at startup. Each adapter getter builds a new
 * adapter on every call, so callers never share an instance.
 */
package com.unity3d.mediation.adcolonyadapter

import com.adcolony.sdk.AdColony
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter

class AdColonyAdaptersProvider: MediationAdaptersProvider() {

    companion object {
        private const val adapterVersion: String = "0.4.0"
        val adNetwork = AdNetwork.ADCOLONY
    }


    override fun getAdNetwork(): AdNetwork {
        return adNetwork
    }

    override fun getAdNetworkSdkVersion(): String {
        // Read from the AdColony SDK on each call rather than stored.
        return AdColony.getSDKVersion()
    }

    override fun getInitializationAdapter(): IMediationInitializationAdapter {
        return AdColonyInitializationAdapter()
    }

    override fun getInterstitialAdAdapter(): IMediationInterstitialAdapter {
        return InterstitialAdapter()
    }

    override fun getRewardAdAdapter(): IMediationRewardedAdapter {
        return RewardedAdapter()
    }

    override fun getAdapterVersion(): String {
        return adapterVersion
    }
}
