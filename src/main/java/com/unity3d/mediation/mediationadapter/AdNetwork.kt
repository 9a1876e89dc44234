package com.unity3d.mediation.mediationadapter

import com.unity3d.mediation.instantiationservice.v1.proto.Enums

/**
 * UNKNOWN stands for a network outside this list; it is never sent as a real protobuf network
 * name.
 */
enum class AdNetwork {
    ADCOLONY, ADMOB, APPLOVIN, FACEBOOK, IRONSOURCE, MOPUB, MINTEGRAL, UNITY, VUNGLE, UNKNOWN;

    /**
     * Converts the values that we use into the protobuf enum values. Networks without a protobuf
     * counterpart map to UNRECOGNIZED.
     */
    fun asInitializationAdNetworkEnum() : Enums.AdNetworkName {
        return when (this) {
            ADCOLONY -> Enums.AdNetworkName.ADCOLONY
            ADMOB -> Enums.AdNetworkName.ADMOB
            APPLOVIN -> Enums.AdNetworkName.APPLOVIN
            FACEBOOK -> Enums.AdNetworkName.FACEBOOK
            IRONSOURCE -> Enums.AdNetworkName.IRONSOURCE
            MOPUB -> Enums.AdNetworkName.MOPUB
            // MINTEGRAL has no counterpart in the protobuf enum, so it is reported as UNRECOGNIZED
            // just like UNKNOWN.
            MINTEGRAL -> Enums.AdNetworkName.UNRECOGNIZED
            UNITY -> Enums.AdNetworkName.UNITY
            VUNGLE -> Enums.AdNetworkName.VUNGLE
            UNKNOWN -> Enums.AdNetworkName.UNRECOGNIZED
        }
    }
}
