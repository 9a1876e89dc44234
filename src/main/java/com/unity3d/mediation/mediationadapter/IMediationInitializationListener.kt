/*
 * How an adapter reports initialization: success, or an error with a message.
 */
package com.unity3d.mediation.mediationadapter

import com.unity3d.mediation.errors.AdapterInitializationError

interface IMediationInitializationListener {
    fun onInitialized()

    fun onFailed(error: AdapterInitializationError, msg: String)
}
