/*
 * Why an adapter failed to initialize: bad parameters or a network error.
 */
package com.unity3d.mediation.errors

enum class AdapterInitializationError {
    ADAPTER_PARAM_FAILURE, ADAPTER_AD_NETWORK_ERROR
}
