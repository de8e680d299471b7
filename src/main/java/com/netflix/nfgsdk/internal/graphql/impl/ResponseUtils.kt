/*
 * Static helpers that read an Apollo response: they take a trace id from its HTTP headers and turn
 * its errors into a numeric code.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.network.http.HttpInfo

object ResponseUtils {
    /**
     * Matches the header name without regard to case, and returns null when there is no HTTP info
     * or no such header.
     */
    @JvmStatic
    fun <D : Operation.Data> traceId(response: ApolloResponse<D>): String? =
        response.executionContext[HttpInfo.Key]
            ?.headers
            ?.find { it.name.equals("X-Netflix-TraceId", true) }
            ?.value

    @JvmStatic
    fun <D : Operation.Data> getTraceId(response: ApolloResponse<D>): String? = traceId(response)

    @JvmStatic
    fun <D : Operation.Data> isPermissionDenied(response: ApolloResponse<D>): Boolean =
        response.errors
            ?.find {
                it.extensions?.get("errorType") == "PERMISSION_DENIED"
            } != null

    @JvmStatic
    fun <D : Operation.Data> errorCode(response: ApolloResponse<D>): Int? =
        when {
            // This check comes first, so a permission error gives -3 even though hasErrors is then
            // also true. Any other error, or null data, gives -1; a response with neither gives
            // null.
            isPermissionDenied(response) -> -3
            response.hasErrors() || response.data == null -> -1
            else -> null
        }
}
