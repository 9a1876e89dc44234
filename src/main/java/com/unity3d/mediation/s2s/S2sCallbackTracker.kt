/*
 * An open base for s2s trackers that holds a session manager, exposes the HTTP client and retry
 * policy to subclasses, and keeps a mutable, nullable session id.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.instantiationservice.SessionManager
import com.unity3d.mediation.retrymanager.RetryPolicy
import com.unity3d.mediation.tracking.HttpClient

open class S2sCallbackTracker(private val sessionManager: SessionManager,
                              protected val httpClient: HttpClient,
                              protected val retryManager: RetryPolicy) : S2sTracker {

    internal var sessionId: String? = ""
}
