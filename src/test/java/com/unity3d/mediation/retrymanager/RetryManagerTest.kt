/*
 * Runs the retry manager against a local mock HTTP server. Each test queues canned responses,
 * sends one request through send, and checks two things: the callbacks it heard and how many
 * requests reached the server. send turns each attempt into a fresh okhttp call. It then blocks on
 * a latch until the expected number of callbacks arrives, and fails after five seconds.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.HttpClient

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class RetryManagerTest {
    private val server = MockWebServer()
    /**
     * Without this, okhttp could retry a dropped connection on its own. The retry manager would
     * then miss the failure, and the server's request count would not match.
     */
    private val client = OkHttpClient.Builder().retryOnConnectionFailure(false).build()

    @After
    fun stopServer() {
        server.shutdown()
    }

    @Test
    fun successOnTheFirstTryIsReportedOnce() {
        val events = send(RetryManager(maxAttempts = 2, maxDelayMillis = 10), 1,
                RetryPolicy.CallbackFiringBehavior.ON_COMPLETION, MockResponse())

        assertEquals(listOf("response 200"), events)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun retriesAFailedRequestUntilItGetsThrough() {
        val events = send(RetryManager(maxAttempts = 2, maxDelayMillis = 10), 1,
                RetryPolicy.CallbackFiringBehavior.ON_COMPLETION, MockResponse().setResponseCode(503), MockResponse())

        // Under ON_COMPLETION the 503 is not passed on; only the 200 from the retry reaches the
        // caller.
        assertEquals(listOf("response 200"), events)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun givesUpWithOneFailureOnceTheAttemptsRunOut() {
        // Uncapped, the two retries would wait 2 s and 4 s.
        val events = send(RetryManager(maxAttempts = 2, maxDelayMillis = 10), 1,
                RetryPolicy.CallbackFiringBehavior.ON_COMPLETION,
                MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START),
                MockResponse().setResponseCode(503), MockResponse().setResponseCode(503))

        // maxAttempts = 2 allows two retries after the first try. The dropped connection and the
        // two 503s make three requests, followed by one final failure whose message names the tag.
        assertEquals(listOf("failure Request failed after 3 attempts: tag"), events)
        assertEquals(3, server.requestCount)
    }

    @Test
    fun perAttemptCallbackHearsEachAttempt() {
        val events = send(RetryManager(maxAttempts = 5, maxDelayMillis = 10), 3,
                RetryPolicy.CallbackFiringBehavior.PER_ATTEMPT,
                MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START),
                MockResponse().setResponseCode(503), MockResponse())

        // PER_ATTEMPT reports every attempt in order, including the 503 as a response. The 200
        // ends the retries, so two of the five allowed attempts go unused.
        assertEquals(listOf("failure", "response 503", "response 200"), events)
        assertEquals(3, server.requestCount)
    }

    /**
     * Serves the responses in turn and sends one request through the retry manager, as the core
     * does: each attempt is one okhttp call to the server. Gives the first expected callbacks.
     */
    private fun send(retryManager: RetryManager,
                     expected: Int,
                     callbackFiringBehavior: RetryPolicy.CallbackFiringBehavior,
                     vararg responses: MockResponse): List<String> {
        responses.forEach { server.enqueue(it) }
        val url = server.url("/s2s")
        // Callbacks arrive on okhttp's dispatcher threads, hence a thread-safe list.
        val events = CopyOnWriteArrayList<String>()
        val arrived = CountDownLatch(expected)

        retryManager.execute({ callback ->
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = callback.onFailure(e)

                // use closes the response after the callback, so its connection is released.
                override fun onResponse(call: Call, response: Response) = response.use { callback.onResponse(it) }
            })
        }, "tag", object : HttpClient.HttpCallback {
            override fun onFailure(e: Exception) {
                // Only the final give-up message ends in the tag. A per-attempt failure is
                // recorded bare, since its text comes from okhttp.
                events.add(if (e.message!!.endsWith(": tag")) "failure ${e.message}" else "failure")
                arrived.countDown()
            }

            override fun onResponse(response: Response) {
                events.add("response ${response.code()}")
                arrived.countDown()
            }
        }, callbackFiringBehavior)

        assertTrue(arrived.await(5, TimeUnit.SECONDS))
        return events.toList()
    }
}
