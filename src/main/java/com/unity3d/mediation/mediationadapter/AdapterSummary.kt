/*
 * Records an ad network together with its adapter and network SDK version strings, exposed as Java
 * fields.
 */
package com.unity3d.mediation.mediationadapter

internal data class AdapterSummary(@JvmField val adNetwork: AdNetwork,
                                   @JvmField val adapterSDKVersion: String,
                                   @JvmField val adNetworkSDKVersion: String)
