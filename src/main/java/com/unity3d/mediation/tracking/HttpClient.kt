package com.unity3d.mediation.tracking

import okhttp3.Response

interface HttpClient {
    /**
     * Told of a request's outcome: an exception when no response came, else the response.
     */
    interface HttpCallback {
        fun onFailure(e: Exception)

        /**
         * With okhttp, a response may still carry an error status, so callers must check the code.
         */
        fun onResponse(response: Response)
    }
}
