package com.unity3d.mediation

import android.content.Context

import androidx.startup.Initializer

/**
 * Run by androidx.startup before the adapters' initializers, which depend on it.
 */
class UnityMediationSDKInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    /**
     * No dependencies, so androidx.startup can run it before initializers that depend on it.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
