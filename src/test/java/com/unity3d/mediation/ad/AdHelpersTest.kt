/*
 * Tests the ad helpers under Robolectric. The load and show callback wrappers take an app listener
 * and an ad and pass each event on with that ad. AdNetwork and the generated AdNetworkName enum
 * map to each other in both directions. AdUtils measures elapsed time and timestamps against
 * Robolectric's clock, and createInstantiationService picks the stub or the remote service from
 * its boolean flag.
 */
package com.unity3d.mediation.ad

import android.os.SystemClock

import com.unity3d.mediation.IInterstitialAdLoadListener
import com.unity3d.mediation.IInterstitialAdShowListener
import com.unity3d.mediation.IRewardedAdLoadListener
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.InterstitialAd
import com.unity3d.mediation.RewardedAd
import com.unity3d.mediation.deviceinfo.DeviceInfoCollector
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.RemoteInstantiationService
import com.unity3d.mediation.instantiationservice.SessionManager
import com.unity3d.mediation.instantiationservice.StubInstantiationService
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.tracking.HttpClient
import com.unity3d.mediation.utilities.SystemTimeService

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {

    @Test
    fun callbacksForwardEventsWithTheirAd() {
        val interstitial = InterstitialAd()
        val rewarded = RewardedAd()
        val events = mutableListOf<List<Any?>>()
        // One listener implements all four app interfaces. Each event is recorded as a list: loads
        // as "loaded" plus the ad, failures as the ad, the error and the message.
        val listener = object : IInterstitialAdLoadListener, IInterstitialAdShowListener,
                IRewardedAdLoadListener, IRewardedAdShowListener {
            override fun onInterstitialLoaded(ad: InterstitialAd) { events.add(listOf("loaded", ad)) }
            override fun onInterstitialFailedLoad(ad: InterstitialAd, error: LoadError?, msg: String?) { events.add(listOf(ad, error, msg)) }
            override fun onInterstitialFailedShow(ad: InterstitialAd, error: ShowError?, msg: String?) { events.add(listOf(ad, error, msg)) }
            override fun onRewardedLoaded(ad: RewardedAd) { events.add(listOf("loaded", ad)) }
            override fun onRewardedFailedLoad(ad: RewardedAd, error: LoadError?, msg: String?) { events.add(listOf(ad, error, msg)) }
            override fun onRewardedFailedShow(ad: RewardedAd, error: ShowError?, msg: String?) { events.add(listOf(ad, error, msg)) }
        }

        // Each wrapper is built from the listener and one ad, and every event it forwards carries
        // that ad. Null errors and messages pass through unchanged.
        InterstitialLoadCallback(listener, interstitial).apply { onLoaded(); onFailed(null, "no fill") }
        InterstitialShowCallback(listener, interstitial).onFailed(ShowError.AD_NOT_LOADED, null)
        RewardedLoadCallback(listener, rewarded).apply { onLoaded(); onFailed(null, null) }
        RewardedShowCallback(listener, rewarded).onFailed(ShowError.AD_NOT_LOADED, "expired")

        // The events must match the call order exactly, so the wrappers forward at once rather
        // than later.
        assertEquals(listOf(listOf("loaded", interstitial), listOf(interstitial, null, "no fill"),
                listOf(interstitial, ShowError.AD_NOT_LOADED, null), listOf("loaded", rewarded),
                listOf(rewarded, null, null), listOf(rewarded, ShowError.AD_NOT_LOADED, "expired")), events)
    }

    @Test
    fun networksMapBothWaysThroughTheGeneratedEnum() {
        // UNRECOGNIZED is the protobuf value for unknown numbers. It has no AdNetwork with the
        // same name, so it is checked on its own below.
        for (name in Enums.AdNetworkName.values().filter { it != Enums.AdNetworkName.UNRECOGNIZED }) {
            assertEquals(name.name, AdUtils.toAdNetwork(name).name)
            assertEquals(name, AdUtils.toAdNetwork(name).asInitializationAdNetworkEnum())
        }
        // A null name and an unrecognized name both map to UNKNOWN.
        assertEquals(AdNetwork.UNKNOWN, AdUtils.toAdNetwork(null))
        assertEquals(AdNetwork.UNKNOWN, AdUtils.toAdNetwork(Enums.AdNetworkName.UNRECOGNIZED))
        // AdNetwork values with no generated counterpart, MINTEGRAL among them, map back to
        // UNRECOGNIZED.
        assertEquals(Enums.AdNetworkName.UNRECOGNIZED, AdNetwork.MINTEGRAL.asInitializationAdNetworkEnum())
        assertEquals(Enums.AdNetworkName.UNRECOGNIZED, AdNetwork.UNKNOWN.asInitializationAdNetworkEnum())
        assertEquals("UNKNOWN", AdUtils.getAdNetworkName(null))
    }

    @Test
    fun clocksAndInstantiationService() {
        // A start time of 0 is expected to give 0, not the clock's current value.
        assertEquals(0, AdUtils.getElapsedSince(0))
        val start = SystemClock.elapsedRealtime()
        // Robolectric's clock moves only when advanced, so exactly 1500 ms must have elapsed.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500))
        assertEquals(1500, AdUtils.getElapsedSince(start))

        val before = System.currentTimeMillis()
        val timestamp = AdUtils.currentTimestamp()
        // Converts the protobuf Timestamp to milliseconds. For example, seconds 12 and nanos
        // 345_000_000 give 12345 ms, which must fall between the readings taken before and after.
        val millis = timestamp.seconds * 1000 + timestamp.nanos / 1_000_000
        assertTrue(millis >= before && millis <= System.currentTimeMillis())
        // The nanos must be whole milliseconds, which means the timestamp comes from a millisecond
        // clock.
        assertEquals(0, timestamp.nanos % 1_000_000)

        val infoSource = DeviceInfoCollector(RuntimeEnvironment.getApplication())
        // These interfaces declare no members, so empty objects are enough to build either
        // service.
        val httpClient = object : HttpClient {}
        val sessionManager = object : SessionManager {}
        val tracker = object : EventTracker {}
        val timeService = object : SystemTimeService {}
        // true yields the stub service, and false yields the remote one built from the parts
        // passed in.
        assertTrue(AdUtils.createInstantiationService(httpClient, sessionManager, tracker, true, timeService, infoSource)
                is StubInstantiationService)
        assertTrue(AdUtils.createInstantiationService(httpClient, sessionManager, tracker, false, timeService, infoSource)
                is RemoteInstantiationService)
    }
}
