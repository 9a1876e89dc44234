package com.unity3d.mediation.adcolonyadapter

import androidx.startup.InitializationProvider

import com.adcolony.sdk.AdColony
import com.unity3d.mediation.ad.AdUtils
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appStartRegistersTheAdapter() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        assertEquals("0.4.0", AdUtils.getAdapterName(Enums.AdNetworkName.ADCOLONY))
        assertEquals(AdColony.getSDKVersion(), AdUtils.getAdapterVersion(Enums.AdNetworkName.ADCOLONY))
        assertEquals("N/A", AdUtils.getAdapterName(Enums.AdNetworkName.VUNGLE))
        assertEquals("N/A", AdUtils.getAdapterVersion(Enums.AdNetworkName.VUNGLE))

        val messages = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) {
                messages.add(record.message)
            }

            override fun flush() {}

            override fun close() {}
        }
        Logger.getLogger("com.unity3d.mediation").addHandler(handler)
        MediationAdaptersManager.logAdapterInfo(AdNetwork.ADCOLONY)
        Logger.getLogger("com.unity3d.mediation").removeHandler(handler)
        assertTrue(messages.single().contains("ADCOLONY, adapterSDKVersion=0.4.0"))
    }
}
