/*
 * Hooks into androidx.startup so that the AdColony provider is registered with
 * MediationAdaptersManager at app startup, after UnityMediationSDKInitializer has run as a
 * declared dependency.
 */
package com.unity3d.mediation.adcolonyadapter

import android.content.Context

import androidx.startup.Initializer

import com.unity3d.mediation.UnityMediationSDKInitializer
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager

class AdColonyInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MediationAdaptersManager.registerAdNetwork(AdColonyAdaptersProvider.adNetwork,
            AdColonyAdaptersProvider()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(UnityMediationSDKInitializer::class.java)
    }
}
