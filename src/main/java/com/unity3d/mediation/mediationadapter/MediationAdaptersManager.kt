package com.unity3d.mediation.mediationadapter

import com.unity3d.mediation.logger.Logger

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the adapters' provider for each network, as the networks' initializers register them.
 */
internal object MediationAdaptersManager {
    /**
     * A concurrent map lets initializers register while other threads read. Each network has one
     * provider, and the last registration wins.
     */
    private val providers = ConcurrentHashMap<AdNetwork, MediationAdaptersProvider>()

    fun registerAdNetwork(adNetwork: AdNetwork, provider: MediationAdaptersProvider) {
        providers[adNetwork] = provider
    }

    /**
     * Null when no provider is registered for the network.
     */
    fun getInfoForAdNetwork(adNetwork: AdNetwork): AdapterSummary? {
        val provider = providers[adNetwork] ?: return null
        return AdapterSummary(adNetwork, provider.getAdapterVersion(), provider.getAdNetworkSdkVersion())
    }

    fun logAdapterInfo(adNetwork: AdNetwork) {
        // Logs "null" when no provider is registered for the network.
        Logger.info("Adapter info: ${getInfoForAdNetwork(adNetwork)}")
    }
}
