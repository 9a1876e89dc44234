/*
 * A callback that only logs, at fine level, whether sending an s2s callback event failed or
 * succeeded, ignoring the exception and the response content.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.tracking.HttpClient

import okhttp3.Response

class S2sCallbackLogger : HttpClient.HttpCallback {

    override fun onFailure(e: Exception) {
        Logger.fine("Failed to send an s2s callback event")
    }

    override fun onResponse(response: Response) {
        Logger.fine("Successfully sent s2s callback event")
    }
}
