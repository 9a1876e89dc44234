/*
 * Starts the app as androidx.startup would and checks that the AdColony adapter ends up
 * registered. AdUtils then reports it for ADCOLONY, while VUNGLE, which has no registration,
 * reports "N/A". Logging the adapter info must write exactly one message.
 */
package com.unity3d.mediation.adcolonyadapter

import androidx.startup.InitializationProvider

import com.adcolony.sdk.AdColony
import com.unity3d.mediation.ad.AdUtils
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager
import com.unity3d.mediation.recordLog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartRegistersTheAdapter() {
        // Runs the manifest's startup initializers, which register the adapter before the
        // assertions below.
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        assertEquals("0.4.0", AdUtils.getAdapterName(Enums.AdNetworkName.ADCOLONY))
        assertEquals(AdColony.getSDKVersion(), AdUtils.getAdapterVersion(Enums.AdNetworkName.ADCOLONY))
        assertEquals("N/A", AdUtils.getAdapterName(Enums.AdNetworkName.VUNGLE))
        assertEquals("N/A", AdUtils.getAdapterVersion(Enums.AdNetworkName.VUNGLE))

        // recordLog captures the Logger's output while it is temporarily set to log every level.
        val messages = recordLog { MediationAdaptersManager.logAdapterInfo(AdNetwork.ADCOLONY) }
        assertTrue(messages.single().contains("ADCOLONY, adapterSDKVersion=0.4.0"))
    }
}
