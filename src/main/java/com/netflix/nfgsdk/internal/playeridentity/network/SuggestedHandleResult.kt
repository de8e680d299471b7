/*
 * A suggested handle as the identity screen reads it: the status of the request, the handle on
 * success, how long the player waits before asking again, and the error message of a failure.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus

data class SuggestedHandleResult(
    val status: SuggestHandleStatus,
    val handle: String? = null,
    val delayMillis: Long = 0,
    val errorMessage: String? = null,
)
