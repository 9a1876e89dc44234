/*
 * Retries HTTP requests with exponential backoff. execute starts attempt 0 wrapped in a
 * RetryCallback, which calls scheduleRetry after each failed attempt. scheduleRetry either gives
 * up or reruns the same request lambda after a delay. The firing behavior decides whether the
 * caller's callback sees every attempt or only the outcome.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.HttpClient

import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class RetryManager(private var maxAttempts: Int = 5,
                   private val maxDelayMillis: Long = DEFAULT_MAX_DELAY_MILLIS,
                   private val loggingEnabled: Boolean = true) : RetryPolicy {

    companion object {
        private val LOG_TAG = RetryManager::class.simpleName
        private val DEFAULT_MAX_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(30)

        private fun retry(retryManager: RetryManager,
                          request: (callback: HttpClient.HttpCallback) -> Unit,
                          tag: String,
                          callback: HttpClient.HttpCallback,
                          callbackFiringBehavior: RetryPolicy.CallbackFiringBehavior,
                          attempt: Int) {
            // Reuses the same request lambda with a fresh callback that carries this attempt
            // number.
            request(RetryCallback(retryManager, request, tag, callback, callbackFiringBehavior, attempt))
        }
    }

    override fun execute(request: (callback: HttpClient.HttpCallback) -> Unit,
                         tag: String,
                         callback: HttpClient.HttpCallback,
                         callbackFiringBehavior: RetryPolicy.CallbackFiringBehavior) {
        request(RetryCallback(this, request, tag, callback, callbackFiringBehavior, 0))
    }

    private fun log(message: String) {
        if (loggingEnabled) {
            Logger.warning("${LOG_TAG}: $message")
        }
    }

    fun scheduleRetry(request: (callback: HttpClient.HttpCallback) -> Unit,
                      tag: String,
                      callback: HttpClient.HttpCallback,
                      callbackFiringBehavior: RetryPolicy.CallbackFiringBehavior,
                      attempt: Int,
                      error: String) {
        // Attempts are numbered from 0, so with maxAttempts 5 there are six requests and attempt 6
        // lands here; the failure is reported only for ON_COMPLETION.
        if (attempt > maxAttempts) {
            log("Request failed - attempt[${maxAttempts + 1}] tag[$tag] error[$error]")

            if (callbackFiringBehavior == RetryPolicy.CallbackFiringBehavior.ON_COMPLETION) {
                callback.onFailure(IOException("Request failed after ${maxAttempts + 1} attempts: $tag"))
            }
            return
        }

        // Exponential backoff in seconds, capped at maxDelayMillis
        var delay = TimeUnit.SECONDS.toMillis(2.0.pow(attempt).toLong())
        // The delay is 2^attempt seconds: attempt 1 waits 2000 ms and attempt 4 waits 16000 ms,
        // while attempt 5 would be 32000 ms but is capped to 30000 by default.
        if (delay > maxDelayMillis) {
            delay = maxDelayMillis
        }

        log("Request failed - attempt[$attempt] tag[$tag] error[$error] retryingIn[$delay millis]")

        // Each retry gets its own one-thread scheduler, so concurrent retries don't wait behind
        // each other.
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(Runnable { retry(this, request, tag, callback, callbackFiringBehavior, attempt) }, delay, TimeUnit.MILLISECONDS)
        // The already scheduled task still runs; the thread ends afterwards
        executor.shutdown()
    }
}
