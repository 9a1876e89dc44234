package com.unity3d.mediation.mediationadapter

/**
 * Names one adapter together with the adapter's own version and the network SDK version it wraps.
 */
internal data class AdapterSummary(val adNetwork: AdNetwork,
                                   val adapterSDKVersion: String,
                                   val adNetworkSDKVersion: String)
