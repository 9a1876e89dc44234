/*
 * Walks through the adapters in the order the mediation core calls them. It initializes the
 * network with two zones, fetches a header bidding token, then loads and shows an interstitial on
 * the first zone and a rewarded ad on the second. After that it prints the adapter name, the
 * adapter version and the device details. Each callback is printed by PrintingListener as it
 * arrives, so the output order follows the calls.
 */
package com.unity3d.mediation.example

import androidx.startup.InitializationProvider

import com.unity3d.mediation.ad.AdUtils
import com.unity3d.mediation.adcolonyadapter.AdColonyAdaptersProvider
import com.unity3d.mediation.deviceinfo.DeviceInfoCollector
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.errors.AdapterLoadError
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's example, with Robolectric as the Android host: the app starts as androidx.startup
 * starts it, then the adapters are used as the mediation core uses them. Run it with
 * `mvn -B -q test -Dtest=AdapterExample`.
 */
@RunWith(RobolectricTestRunner::class)
class AdapterExample {

    @Test
    fun run() {
        // Runs the startup initializers, which register the AdColony adapter that AdUtils reports
        // at the end.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val context = RuntimeEnvironment.getApplication()
        val provider = AdColonyAdaptersProvider()

        // Initialization must come first: a load made before it fails with INITIALIZATION_ERROR.
        provider.getInitializationAdapter().initialize(context, PrintingListener,
                MediationAdapterConfiguration(mapOf("appId" to "app1", "configuredZoneIds" to "zone1,zone2"), emptyMap()))
        // The token request needs the zones configured by the initialize call above.
        provider.getInitializationAdapter().getHeaderBiddingToken(context, PrintingListener)

        // zone1 must be one of the configured zone ids, or the load fails with
        // ADAPTER_PARAM_FAILURE.
        val interstitial = provider.getInterstitialAdAdapter().createAd(context,
                MediationAdapterConfiguration(mapOf("appId" to "app1", "zoneId" to "zone1"), emptyMap()))
        // show comes after load; showing an ad that never loaded fails with AD_NOT_LOADED.
        interstitial.load(PrintingListener)
        interstitial.show(context, PrintingListener)

        val rewarded = provider.getRewardAdAdapter().createAd(context,
                MediationAdapterConfiguration(mapOf("appId" to "app1", "zoneId" to "zone2"), emptyMap()))
        // The rewarded ad uses zone2, the other configured zone, and reports the user's reward as
        // it is shown.
        rewarded.load(PrintingListener)
        rewarded.show(context, PrintingListener)

        // These values come from the adapter registration made at startup.
        println("adapter name: ${AdUtils.getAdapterName(Enums.AdNetworkName.ADCOLONY)}")
        println("adapter version: ${AdUtils.getAdapterVersion(Enums.AdNetworkName.ADCOLONY)}")
        // Reads the detailed device record once and prints its fields on a single line.
        with(DeviceInfoCollector(context).getDetailedDeviceInfo()) {
            println("device: $make $model, API $sdkVersion, Android $osVersion, $deviceConnectivityType, " +
                    "${screenWidth}x$screenHeight, $language, $deviceType, user agent \"$userAgent\"")
        }
    }

    /**
     * Prints each callback of the adapters.
     */
    private object PrintingListener : IMediationInitializationListener, IHeaderBiddingTokenFetchListener,
            IMediationInterstitialLoadListener, IMediationInterstitialShowListener,
            IMediationRewardedLoadListener, IMediationRewardedShowListener {
        /**
         * A single object handles every adapter callback; the three onFailed overloads are told
         * apart by their error type.
         */
        override fun onInitialized() = println("initialized")
        override fun onFailed(error: AdapterInitializationError, msg: String) = println("initialization failed: $error $msg")
        override fun onHeaderBiddingTokenReceived(token: String?) = println("header bidding token: $token")
        override fun onHeaderBiddingTokenFailed(error: HeaderBiddingTokenError, msg: String) =
                println("header bidding token failed: $error $msg")
        override fun onLoaded() = println("loaded")
        override fun onFailed(error: AdapterLoadError, msg: String) = println("load failed: $error $msg")
        override fun onShown() = println("shown")
        override fun onImpression() = println("impression")
        override fun onClicked() = println("clicked")
        override fun onClosed() = println("closed")
        override fun onUserRewarded(reward: IMediationReward) = println("user rewarded: ${reward.getAmount()} ${reward.getType()}")
        override fun onFailed(error: ShowError, msg: String) = println("show failed: $error $msg")
    }
}
