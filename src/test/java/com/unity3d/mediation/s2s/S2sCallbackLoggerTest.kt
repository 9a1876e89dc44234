/*
 * Checks that the s2s callback logger writes one message for a failed send and one for a response,
 * in call order, as collected by recordLog around the block.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.recordLog

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

import org.junit.Assert.assertEquals
import org.junit.Test

import java.io.IOException

class S2sCallbackLoggerTest {

    @Test
    fun logsTheOutcome() {
        // A hand-built 200 response, so no network is needed; okhttp's builder requires the
        // request, protocol, code and message.
        val response = Response.Builder()
                .request(Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .build()

        val messages = recordLog {
            S2sCallbackLogger().onFailure(IOException("timeout"))
            S2sCallbackLogger().onResponse(response)
        }

        assertEquals(listOf("Failed to send an s2s callback event", "Successfully sent s2s callback event"), messages)
    }
}
