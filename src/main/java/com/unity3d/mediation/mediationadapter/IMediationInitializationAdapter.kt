/*
 * Network-wide setup for one adapter and fetching its header bidding token; each result goes to
 * the listener passed in.
 */
package com.unity3d.mediation.mediationadapter

import android.content.Context

interface IMediationInitializationAdapter {
    fun initialize(context: Context,
                   listener: IMediationInitializationListener,
                   parameters: MediationAdapterConfiguration)

    fun getHeaderBiddingToken(context: Context, listener: IHeaderBiddingTokenFetchListener)
}
