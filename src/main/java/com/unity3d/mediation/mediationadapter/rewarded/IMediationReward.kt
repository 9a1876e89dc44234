package com.unity3d.mediation.mediationadapter.rewarded

/**
 * A reward that the user earned: its type and its amount as text.
 */
interface IMediationReward {
    fun getType(): String

    /**
     * The amount is a string and is not parsed here; callers convert it if they need a number.
     */
    fun getAmount(): String
}
