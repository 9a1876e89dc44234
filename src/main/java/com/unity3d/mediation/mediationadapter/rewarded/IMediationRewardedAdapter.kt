/*
 * Creates a rewarded ad from the network parameters it is given, such as a zone id.
 */
package com.unity3d.mediation.mediationadapter.rewarded

import android.content.Context

import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration

interface IMediationRewardedAdapter {
    fun createAd(context: Context, mediationAdapterConfiguration: MediationAdapterConfiguration): IMediationRewardedAd
}
