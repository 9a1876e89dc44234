package com.unity3d.mediation

/**
 * The rewarded ad that the app holds; listeners are told of its events with it.
 */
class RewardedAd
