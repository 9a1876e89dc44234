/*
 * Runs the AdColony adapters from AdColonyAdaptersProvider against the AdColony SDK under
 * Robolectric. The Events listener records every callback as a string, and each test compares that
 * list. Callbacks must arrive before the calls return, because the assertions come right after.
 * @Before clears AdColonyAds, so every test starts uninitialized. A load before initialization
 * fails, and an ad's zoneId must be one of the configuredZoneIds passed to initialize.
 */
package com.unity3d.mediation.adcolonyadapter

import android.content.Context

import com.adcolony.sdk.AdColonyAdOptions
import com.unity3d.mediation.ConsentStatus
import com.unity3d.mediation.DataPrivacyLaw
import com.unity3d.mediation.adcolonyadapter.adcolony.AdColonyAds
import com.unity3d.mediation.adcolonyadapter.adcolony.RequestData
import com.unity3d.mediation.errors.AdapterInitializationError
import com.unity3d.mediation.errors.AdapterLoadError
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener
import com.unity3d.mediation.mediationadapter.MediationAdapterConfiguration
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener
import com.unity3d.mediation.mediationadapter.rewarded.IMediationReward
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mockConstruction
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdColonyAdaptersTest {
    /**
     * All adapters from this provider share the application context.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val provider = AdColonyAdaptersProvider()
    /**
     * JUnit creates a new test instance for each test, so this list always starts empty.
     */
    private val events = Events()

    /**
     * Without this reset, a network initialized by an earlier test would change the outcome of a
     * later one.
     */
    @Before
    fun resetAdColonyAds() {
        // reset() clears AdColonyAds' state and then throws, as it is written to.
        assertThrows(RuntimeException::class.java) { AdColonyAds.reset() }
    }

    @Test
    fun initializationConfiguresTheNetworkWithConsent() {
        val consent = mapOf(DataPrivacyLaw.GDPR to ConsentStatus.GIVEN, DataPrivacyLaw.CCPA to ConsentStatus.DENIED)
        // Consent values go to the adapter alongside appId and the comma-separated zone list.
        val configuration = MediationAdapterConfiguration(mapOf("appId" to "app1", "configuredZoneIds" to "z1,z2"), consent)

        provider.getInitializationAdapter().initialize(context, events, configuration)

        assertEquals(listOf("onInitialized"), events.list)
        // RequestData is built from the same configuration. Per the assertions, GIVEN becomes "1"
        // and DENIED becomes "0".
        val requestData = RequestData.create(configuration)
        assertEquals("1", requestData.gdprConsent)
        assertEquals("0", requestData.ccpaConsent)
    }

    @Test
    fun initializationErrors() {
        val adapter = provider.getInitializationAdapter()
        // Missing appId: the failure message must mention applicationId.
        adapter.initialize(context, events, configuration("configuredZoneIds" to "z1"))
        // Missing configuredZoneIds: the failure message must say the zoneID list is empty.
        adapter.initialize(context, events, configuration("appId" to "app1"))
        // The empty first zone id passes the adapter's own checks but is refused by the network,
        // so the error is ADAPTER_AD_NETWORK_ERROR.
        adapter.initialize(context, events, configuration("appId" to "app1", "configuredZoneIds" to ",z1"))
        // Valid parameters; this is the only call expected to succeed.
        adapter.initialize(context, events, configuration("appId" to "app1", "configuredZoneIds" to "z1"))
        // A second app id after app1 has succeeded is expected to fail as a network error. This
        // case relies on the call before it.
        adapter.initialize(context, events, configuration("appId" to "app2", "configuredZoneIds" to "z1"))

        // The actual event is passed as the assertion message so that a mismatch shows it.
        assertTrue(events.list[0], events.list[0].startsWith("onFailed ADAPTER_PARAM_FAILURE") && events.list[0].contains("applicationId"))
        assertTrue(events.list[1], events.list[1].startsWith("onFailed ADAPTER_PARAM_FAILURE") && events.list[1].contains("zoneID list is empty"))
        assertTrue(events.list[2].startsWith("onFailed ADAPTER_AD_NETWORK_ERROR"))
        assertEquals("onInitialized", events.list[3])
        assertTrue(events.list[4].startsWith("onFailed ADAPTER_AD_NETWORK_ERROR"))
    }

    @Test
    fun headerBiddingTokenCarriesTheSignals() {
        initialize("z1,z2")
        provider.getInitializationAdapter().getHeaderBiddingToken(context, events)

        // The token event comes last, after onInitialized, and its token text must contain the app
        // id.
        assertTrue(events.list.last(), events.list.last().startsWith("onHeaderBiddingTokenReceived") && events.list.last().contains("app1"))
    }

    @Test
    fun headerBiddingTokenFailsWhenNothingIsConfigured() {
        // The SDK refuses an empty zone id, so nothing is configured.
        initialize(",z1")
        provider.getInitializationAdapter().getHeaderBiddingToken(context, events)

        // With no zone configured, the token request fails as AD_NETWORK_ERROR.
        assertTrue(events.list.last().startsWith("onHeaderBiddingTokenFailed AD_NETWORK_ERROR"))
    }

    @Test
    fun interstitialLoadsAndShowsOnce() {
        initialize("z1,z2")
        // z1 is one of the configured zones, and the ad reports it as its source instance.
        val ad = provider.getInterstitialAdAdapter().createAd(context, configuration("appId" to "app1", "zoneId" to "z1"))
        ad.load(events)
        ad.show(context, events)
        // The second show follows a completed show with no new load in between.
        ad.show(context, events)

        assertEquals("z1", ad.getAdSourceInstance())
        assertEquals(listOf("onInitialized", "onLoaded", "onShown", "onImpression", "onClosed"), events.list.take(5))
        // After one show the loaded ad is used up. The message "declined to show" differs from the
        // one for an ad that never loaded.
        assertEquals("onFailed AD_NOT_LOADED AdColony declined to show the ad", events.list[5])
    }

    @Test
    fun interstitialLoadErrors() {
        val adapter = provider.getInterstitialAdAdapter()
        // This load comes before any initialization, so it must fail with INITIALIZATION_ERROR.
        adapter.createAd(context, configuration("appId" to "app1", "zoneId" to "z1")).load(events)
        initialize("z1,z2")
        // z9 is not among the configured zones, so the load fails with ADAPTER_PARAM_FAILURE.
        val ad = adapter.createAd(context, configuration("appId" to "app1", "zoneId" to "z9"))
        ad.load(events)
        ad.show(context, events)

        assertTrue(events.list[0].startsWith("onFailed INITIALIZATION_ERROR"))
        assertEquals("onInitialized", events.list[1])
        assertTrue(events.list[2].startsWith("onFailed ADAPTER_PARAM_FAILURE"))
        // Showing after a failed load gives the message for a null or expired ad.
        assertEquals("onFailed AD_NOT_LOADED AdColony Ad is null or has expired", events.list[3])
    }

    @Test
    fun rewardedAdRewardsTheUserWithTheDialogsAsConfigured() {
        initialize("z1,z2")
        // Every AdColonyAdOptions built inside this block is a mock, so the test can check which
        // dialogs the adapter turns on.
        mockConstruction(AdColonyAdOptions::class.java).use { adOptions ->
            val ad = provider.getRewardAdAdapter().createAd(context, configuration("appId" to "app1", "zoneId" to "z2",
                    "confirmationDialogEnabled" to "true", "resultDialogEnabled" to "TRUE"))
            ad.load(events)
            ad.show(context, events)
            ad.show(context, events)

            // single() also requires that exactly one options object was built. "true" and "TRUE"
            // both enable the dialogs, so the flag is read without regard to case.
            verify(adOptions.constructed().single()).enableConfirmationDialog(true)
            verify(adOptions.constructed().single()).enableResultsDialog(true)
            assertEquals("z2", ad.getAdSourceInstance())
        }
        // onUserRewarded arrives between onImpression and onClosed, with the reward's type and
        // amount as the adapter reports them. The second show fails as in the interstitial case.
        assertEquals(listOf("onInitialized", "onLoaded", "onShown", "onImpression",
                "onUserRewarded stand-in reward 1", "onClosed", "onFailed AD_NOT_LOADED AdColony declined to show the ad"), events.list)
    }

    /**
     * Builds a configuration with no privacy consent.
     */
    private fun configuration(vararg parameters: Pair<String, String>) =
            MediationAdapterConfiguration(mapOf(*parameters), emptyMap())

    /**
     * Initializes with app1, the app id that every ad in these tests uses, and the zone list
     * given.
     */
    private fun initialize(zoneIds: String) {
        provider.getInitializationAdapter().initialize(context, events,
                configuration("appId" to "app1", "configuredZoneIds" to zoneIds))
    }

    /**
     * Writes down every callback of the adapters, in order.
     */
    private class Events : IMediationInitializationListener, IHeaderBiddingTokenFetchListener,
            IMediationInterstitialLoadListener, IMediationInterstitialShowListener,
            IMediationRewardedLoadListener, IMediationRewardedShowListener {
        /**
         * Every callback appends here in the order it arrives. The three onFailed overloads use
         * the same "onFailed <error> <msg>" form, so tests can match by prefix.
         */
        val list = mutableListOf<String>()

        override fun onInitialized() { list.add("onInitialized") }
        override fun onFailed(error: AdapterInitializationError, msg: String) { list.add("onFailed $error $msg") }
        override fun onHeaderBiddingTokenReceived(token: String?) { list.add("onHeaderBiddingTokenReceived $token") }
        override fun onHeaderBiddingTokenFailed(error: HeaderBiddingTokenError, msg: String) {
            list.add("onHeaderBiddingTokenFailed $error $msg")
        }
        override fun onLoaded() { list.add("onLoaded") }
        override fun onFailed(error: AdapterLoadError, msg: String) { list.add("onFailed $error $msg") }
        override fun onShown() { list.add("onShown") }
        override fun onImpression() { list.add("onImpression") }
        override fun onClicked() { list.add("onClicked") }
        override fun onClosed() { list.add("onClosed") }
        override fun onUserRewarded(reward: IMediationReward) { list.add("onUserRewarded ${reward.getType()} ${reward.getAmount()}") }
        override fun onFailed(error: ShowError, msg: String) { list.add("onFailed $error $msg") }
    }
}
