/*
 * Why an ad failed to show, used by both app and adapter listeners.
 */
package com.unity3d.mediation.errors

enum class ShowError {
    AD_NOT_LOADED
}
