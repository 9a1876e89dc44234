package com.unity3d.mediation.retrymanager

import com.unity3d.mediation.tracking.HttpClient

interface RetryPolicy {
    /**
     * PER_ATTEMPT tells the callback of every attempt; ON_COMPLETION only of a success or of the
     * final failure.
     */
    enum class CallbackFiringBehavior {
        PER_ATTEMPT, ON_COMPLETION
    }

    /**
     * request is handed an HttpCallback and reports its outcome through it. callback then hears of
     * attempts as callbackFiringBehavior says.
     */
    fun execute(request: (callback: HttpClient.HttpCallback) -> Unit,
                tag: String,
                callback: HttpClient.HttpCallback,
                callbackFiringBehavior: CallbackFiringBehavior)
}
