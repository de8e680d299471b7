/*
 * The auto handle flows as the sign-in and identity code reach them: a suggested handle, the
 * tooltip that suggests one, and the outcome of saving one.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SuggestedHandleResult

interface AutoHandleAgent {
    /** A prefetched handle when one is kept, else one fetched now. */
    suspend fun getSuggestedHandle(): SuggestedHandleResult

    /** A handle fetched now, leaving the prefetched ones in place. */
    suspend fun fetchSuggestedHandle(): SuggestedHandleResult

    fun suggestHandleTooltipShown()

    fun onPutHandleResult(putHandleResult: SetHandleRequest.Result)
}
