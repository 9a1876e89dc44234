/*
 * Tests DeviceInfoCollector against Robolectric's shadowed Android services. The build fields, the
 * active network, the phone type, the screen size qualifier and the UI mode are set through
 * shadows, and the test checks how the collector reports each one. The collector's values are
 * compared with what the platform reports in the same environment, such as the display metrics,
 * the default locale and the cleartext policy.
 */
package com.unity3d.mediation.deviceinfo

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.security.NetworkSecurityPolicy
import android.telephony.TelephonyManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkInfo

import java.util.Locale

// NetworkInfo is deprecated, but it is what DeviceInfoCollector reads.
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class DeviceInfoCollectorTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The connectivity test changes this manager's active network through its shadow.
     */
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun reportsTheDevice() {
        // The collector reads its make, model and OS release from these shadowed Build fields.
        ShadowBuild.setManufacturer("Acme")
        ShadowBuild.setModel("Acme One")
        ShadowBuild.setVersionRelease("15")
        val collector = DeviceInfoCollector(context)

        val info = collector.getDetailedDeviceInfo()

        assertEquals("Acme", info.make)
        assertEquals("Acme One", info.model)
        assertEquals(35, info.sdkVersion)
        assertEquals("15", info.osVersion)
        // With Robolectric's default active network, the collector reports CELLULAR.
        assertEquals(ConnectivityType.CELLULAR, info.deviceConnectivityType)
        // The screen size must match the system display metrics, read in pixels.
        assertEquals(Resources.getSystem().displayMetrics.heightPixels, info.screenHeight)
        assertEquals(Resources.getSystem().displayMetrics.widthPixels, info.screenWidth)
        assertFalse(info.userAgent.isEmpty())
        // The language is the default locale written as a BCP 47 tag.
        assertEquals(Locale.getDefault().toLanguageTag(), info.language)
        assertEquals(DeviceType.PHONE, info.deviceType)
        assertEquals("Acme", collector.getDeviceInfo().make)
        assertEquals("", collector.getAppVersion())
        assertEquals("0.4.1", collector.getSdkVersion())
        assertFalse(collector.isUnityPresent())
        assertEquals(NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted, collector.isCleartextTrafficPermitted())
    }

    @Test
    fun connectivityType() {
        val collector = DeviceInfoCollector(context)
        // Each active network maps to its expected type. A disconnected Wi-Fi network and no
        // network at all both give OTHER.
        val cases = mapOf(
                network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED) to ConnectivityType.WIFI,
                network(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.State.CONNECTED) to ConnectivityType.CELLULAR,
                network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED) to ConnectivityType.OTHER,
                null to ConnectivityType.OTHER)
        // One collector serves every case, so getConnectivityType must read the active network
        // each time it is called.
        for ((networkInfo, expected) in cases) {
            shadowOf(connectivityManager).setActiveNetworkInfo(networkInfo)
            assertEquals(expected, collector.getConnectivityType())
        }
    }

    @Test
    fun deviceType() {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // With no phone radio and default screen settings, the device type is OTHER.
        shadowOf(telephonyManager).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
        assertEquals(DeviceType.OTHER, DeviceInfoCollector(context).getDetailedDeviceInfo().deviceType)

        // The phone type stays NONE, so a large screen alone is enough to give TABLET.
        RuntimeEnvironment.setQualifiers("large")
        assertEquals(DeviceType.TABLET, DeviceInfoCollector(context).getDetailedDeviceInfo().deviceType)

        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // A television UI mode gives TV, even with the large screen still set.
        shadowOf(uiModeManager).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        assertEquals(DeviceType.TV, DeviceInfoCollector(context).getDetailedDeviceInfo().deviceType)
    }

    private fun network(type: Int, state: NetworkInfo.State): NetworkInfo {
        // The detailed state follows the coarse state: CONNECTED for a connected network,
        // DISCONNECTED for anything else.
        val detailedState = if (state == NetworkInfo.State.CONNECTED) NetworkInfo.DetailedState.CONNECTED
        else NetworkInfo.DetailedState.DISCONNECTED
        return ShadowNetworkInfo.newInstance(detailedState, type, 0, true, state)
    }
}
