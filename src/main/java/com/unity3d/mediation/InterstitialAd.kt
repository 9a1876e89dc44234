package com.unity3d.mediation

/**
 * The interstitial ad that the app holds; listeners are told of its events with it.
 */
class InterstitialAd
