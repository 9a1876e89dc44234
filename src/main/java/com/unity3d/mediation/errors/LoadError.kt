package com.unity3d.mediation.errors

/**
 * Why an ad failed to load, as the app is told.
 */
enum class LoadError
