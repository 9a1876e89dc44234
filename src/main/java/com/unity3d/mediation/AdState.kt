package com.unity3d.mediation

/**
 * Load state of an ad unit.
 */
enum class AdState {
    /**
     * The single value, so every AdState is UNLOADED.
     */
    UNLOADED
}
