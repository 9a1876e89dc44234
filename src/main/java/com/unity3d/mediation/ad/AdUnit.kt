package com.unity3d.mediation.ad

import com.unity3d.mediation.AdState

import java.util.concurrent.atomic.AtomicReference

internal class AdUnit(val adUnitId: String) {
    /**
     * Starts UNLOADED; held in an AtomicReference so a state set on one thread is seen by readers
     * on others.
     */
    val state = AtomicReference(AdState.UNLOADED)

    /**
     * Sets the current state of the adUnit.
     *
     * @param state The desired state to set for the adUnit.
     */
    fun setState(state: AdState) {
        this.state.set(state)
    }
}
