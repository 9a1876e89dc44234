package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.HttpClient

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class RetryManagerTest {

    @Test
    fun retriesWithCappedBackoffUntilTheAttemptsRunOut() {
        val attempts = AtomicInteger()
        val callback = Callback(1)

        // Uncapped, the two retries would wait 2 s and 4 s.
        RetryManager(maxAttempts = 2, maxDelayMillis = 10).execute({
            attempts.incrementAndGet()
            it.onResponse(response(503))
        }, "tag", callback, RetryPolicy.CallbackFiringBehavior.ON_COMPLETION)

        assertEquals(listOf("failure Request failed after 3 attempts: tag"), callback.await())
        assertEquals(3, attempts.get())
    }

    @Test
    fun perAttemptCallbackHearsEachAttemptUntilASuccess() {
        val attempts = AtomicInteger()
        val callback = Callback(2)

        RetryManager(maxAttempts = 5, maxDelayMillis = 10).execute({
            if (attempts.incrementAndGet() == 1) it.onFailure(IOException("refused")) else it.onResponse(response(200))
        }, "tag", callback, RetryPolicy.CallbackFiringBehavior.PER_ATTEMPT)

        assertEquals(listOf("failure refused", "response 200"), callback.await())
        assertEquals(2, attempts.get())
    }

    private fun response(code: Int): Response = Response.Builder()
            .request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1)
            .code(code)
            .message("")
            .build()

    /**
     * Writes down each callback; await gives the first expected ones once they have come.
     */
    private class Callback(expected: Int) : HttpClient.HttpCallback {
        private val events = CopyOnWriteArrayList<String>()
        private val arrived = CountDownLatch(expected)

        fun await(): List<String> {
            assertTrue(arrived.await(2, TimeUnit.SECONDS))
            return events.toList()
        }

        override fun onFailure(e: Exception) {
            events.add("failure ${e.message}")
            arrived.countDown()
        }

        override fun onResponse(response: Response) {
            events.add("response ${response.code()}")
            arrived.countDown()
        }
    }
}
