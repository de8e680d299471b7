/*
 * Holds a shared table of client error names keyed by numeric code. It also offers static helpers
 * that wrap either a raw response string or an error code and message into a NetflixResult of
 * SocialOperationResult.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult

class SocialOperations {
    object Errors {
        object ClientErrors {
            // Client error codes mapped to their names
            val messages = mapOf(
                8000 to "BRIDGE_INITIALIZATION_ERROR",
                8001 to "BRIDGE_UNRECOVERABLE_ERROR",
                8002 to "LOAD_VIEW_EXCEPTION",
                8003 to "LOAD_VIEW_TIMEOUT",
                8004 to "SETUP_ERROR_AUTO_LOGIN",
                8005 to "SETUP_ERROR_GENERIC",
                8006 to "SETUP_ERROR_NETWORK",
                8007 to "SETUP_ERROR_TIMEOUT",
                8008 to "WEBVIEW_CLIENT_HTTP_ERROR",
                8009 to "WEBVIEW_CLIENT_SSL_ERROR",
                8010 to "WEBVIEW_CLIENT_ERROR_RECEIVED",
            )
            const val size = 8
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write SocialOperations.success and SocialOperations.error
         * without going through Companion.
         */
        @JvmStatic
        fun success(response: String): NetflixResult<SocialOperationResult> {
            return NetflixResult.withData(SocialOperationResult(response))
        }

        @JvmStatic
        fun error(errorCode: Int, errorMessage: String?): NetflixResult<SocialOperationResult> {
            return NetflixResult.withError(errorCode, errorMessage)
        }
    }
}
