/*
 * The auto handle flows as the sign-in and identity code reach them: the tooltip that suggests a
 * handle, and the outcome of saving one.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest

interface AutoHandleAgent {
    fun suggestHandleTooltipShown()

    fun onPutHandleResult(putHandleResult: SetHandleRequest.Result)
}
