package com.unity3d.mediation.mediationadapter

import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw

/**
 * What the mediation core hands an adapter: the network's parameters by name and the user's
 * consent under each law.
 */
class MediationAdapterConfiguration(private val adapterParameters: Map<String, String>,
                                    val privacyLawParameters: Map<DataPrivacyLaw, ConsentStatus>) {

    /**
     * The parameter's value, or null when it is not set.
     */
    fun getAdapterParameter(name: String): String? {
        // Keys are case-sensitive names such as appId, zoneId and configuredZoneIds; an absent key
        // gives null.
        return adapterParameters[name]
    }
}
