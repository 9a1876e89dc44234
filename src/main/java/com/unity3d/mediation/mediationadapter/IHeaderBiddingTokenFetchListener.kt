/*
 * How an adapter returns a header bidding token; a token that arrives may still be null.
 */
package com.unity3d.mediation.mediationadapter

import com.unity3d.mediation.errors.HeaderBiddingTokenError

interface IHeaderBiddingTokenFetchListener {
    fun onHeaderBiddingTokenReceived(token: String?)

    fun onHeaderBiddingTokenFailed(error: HeaderBiddingTokenError, msg: String)
}
