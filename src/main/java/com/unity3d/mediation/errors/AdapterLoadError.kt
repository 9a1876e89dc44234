/*
 * Why an adapter's ad failed to load, as load listeners are told.
 */
package com.unity3d.mediation.errors

enum class AdapterLoadError {
    ADAPTER_PARAM_FAILURE, INITIALIZATION_ERROR, NO_FILL
}
