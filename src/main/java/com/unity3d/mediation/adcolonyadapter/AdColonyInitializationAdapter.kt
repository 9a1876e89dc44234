/*
 * Starts the AdColony SDK from dashboard parameters and fetches its bidding signals as a header
 * bidding token. initialize parses the configuration into RequestData and rejects it before
 * touching the SDK when the app id or the zone list is empty. Otherwise it hands the data to
 * IAdColonyAds and stores it in a companion field shared by every instance. getHeaderBiddingToken
 * reads that stored data, so a token request made before any initialize call passes
 * RequestData.empty() to ensureInitialization.
 */
package com.unity3d.mediation.adcolonyadapter

import android.content.Context

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonySignalsListener
import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyAds
import com.unity3d.mediation.adcolonyadapter.adcolony.IAdColonyAds
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration

class AdColonyInitializationAdapter : IMediationInitializationAdapter {

    companion object {
        /**
         * Shared across all adapter instances; written only by initialize and read by
         * getHeaderBiddingToken.
         */
        private var cachedInitializationRequestData: RequestData = RequestData.empty()
    }

    private val adapterName: String? = AdColonyInitializationAdapter::class.simpleName
    private val adColonyAds: IAdColonyAds = AdColonyAds()

    override fun initialize(
        context: Context,
        listener: IMediationInitializationListener,
        parameters: MediationAdapterConfiguration
    ) {
        val requestData = RequestData.create(parameters)

        val applicationId = requestData.appId

        // Both parameter checks report ADAPTER_PARAM_FAILURE and return without calling the SDK or
        // updating the cached request data.
        if (applicationId.isEmpty()) {
            listener.onFailed(
                AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                "$adapterName AdColony's initialization not started. Ensure adColony's applicationId is populated on the dashboard."
            )
            return
        }

        val allZoneIds: Array<String> = requestData.allZoneIds
        if (allZoneIds.isEmpty()) {
            listener.onFailed(
                AdapterInitializationError.ADAPTER_PARAM_FAILURE,
                "$adapterName AdColony's initialization not started. zoneID list is empty."
            )
            return
        }

        // The wrapper listener forwards success unchanged, but replaces any SDK failure code and
        // message with ADAPTER_AD_NETWORK_ERROR and a fixed text.
        adColonyAds.initialize(
            context,
            requestData,
            object : IMediationInitializationListener {
                override fun onInitialized() {
                    listener.onInitialized()
                }

                override fun onFailed(error: AdapterInitializationError, msg: String) {
                    listener.onFailed(
                        AdapterInitializationError.ADAPTER_AD_NETWORK_ERROR,
                        "$adapterName Initialization Failed."
                    )
                }

            })
        // Assigned as soon as the initialize call has been issued, whether the SDK later reports
        // success or failure.
        cachedInitializationRequestData = requestData
    }


    override fun getHeaderBiddingToken(
        context: Context,
        listener: IHeaderBiddingTokenFetchListener
    ) {
        // Called with a null listener, and collectSignals follows straight after in the same call
        // rather than from an initialization callback.
        adColonyAds.ensureInitialization(context, cachedInitializationRequestData, null)

        AdColony.collectSignals(object : AdColonySignalsListener() {
            override fun onSuccess(signals: String?) {
                // The signals string is forwarded as is, even when AdColony hands back null.
                listener.onHeaderBiddingTokenReceived(signals)
            }

            override fun onFailure() {
                listener.onHeaderBiddingTokenFailed(
                    HeaderBiddingTokenError.AD_NETWORK_ERROR,
                    "AdColony failed to retrieve header bidding token."
                )
            }
        })
    }
}
