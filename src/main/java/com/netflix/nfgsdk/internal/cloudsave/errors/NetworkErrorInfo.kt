/*
 * What a result's error tells of the network request behind it, for the events that log it: its
 * trace id and its authorization. The SDK's Error holds a code and a message only, so neither is
 * known and both are null.
 */
package com.netflix.nfgsdk.internal.cloudsave.errors

import com.netflix.games.Error

object NetworkErrorInfo {
    @JvmStatic
    fun traceId(error: Error?): String? = null

    @JvmStatic
    fun authorization(error: Error?): String? = null
}
