/*
 * Why an adapter could not return a header bidding token.
 */
package com.unity3d.mediation.errors

enum class HeaderBiddingTokenError {
    AD_NETWORK_ERROR
}
