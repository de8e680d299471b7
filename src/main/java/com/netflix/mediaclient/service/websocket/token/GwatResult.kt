/*
 * Holds the outcome of a gwat request. Success carries the token and nonce with status OK. Failure
 * carries a status code and a message, and its gwat and nonce read as null, so callers can read
 * all three fields on either subtype.
 */
package com.netflix.mediaclient.service.websocket.token

import com.netflix.mediaclient.StatusCode

sealed interface GwatResult {
    val statusCode: StatusCode

    val gwat: String?
    val nonce: String?

    data class Success(override val gwat: String, override val nonce: String) : GwatResult {
        override val statusCode: StatusCode
            get() = StatusCode.OK
        companion object {
            const val NONCE_LENGTH = 8
        }
    }

    data class Failure(override val statusCode: StatusCode, @JvmField val errorMessage: String?) : GwatResult {
        override val gwat: String?
            get() = null
        override val nonce: String?
            get() = null
    }
}
