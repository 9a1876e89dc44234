/*
 * Wraps one HTTP attempt so that an exception or a non-2xx response passes the next attempt number
 * to RetryManager.scheduleRetry, while the caller's callback fires according to the firing
 * behavior.
 */
package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.HttpClient

import okhttp3.Response

class RetryCallback(private val retryManager: RetryManager,
                    private val request: (callback: HttpClient.HttpCallback) -> Unit,
                    private val tag: String,
                    private val callback: HttpClient.HttpCallback,
                    private val callbackFiringBehavior: RetryPolicy.CallbackFiringBehavior,
                    private val attempt: Int) : HttpClient.HttpCallback {

    override fun onFailure(e: Exception) {
        // The retry is scheduled before the caller hears of the failure, and a null exception
        // message becomes an empty error string.
        retryManager.scheduleRetry(request, tag, callback, callbackFiringBehavior, attempt + 1, e.message ?: "")

        if (callbackFiringBehavior == RetryPolicy.CallbackFiringBehavior.PER_ATTEMPT) {
            callback.onFailure(e)
        }
    }

    override fun onResponse(response: Response) {
        if (!response.isSuccessful) {
            // The error text is the status code, plus the message when present, so 503 with
            // "Unavailable" gives "503 - Unavailable".
            retryManager.scheduleRetry(request, tag, callback, callbackFiringBehavior, attempt + 1,
                    response.code().toString() + if (response.message().isEmpty())
                        "" else " - ${response.message()}")
        }

        // With ON_COMPLETION only a successful response reaches the caller, and the final failure
        // is reported by RetryManager instead.
        if (callbackFiringBehavior == RetryPolicy.CallbackFiringBehavior.PER_ATTEMPT || response.isSuccessful) {
            callback.onResponse(response)
        }
    }
}
