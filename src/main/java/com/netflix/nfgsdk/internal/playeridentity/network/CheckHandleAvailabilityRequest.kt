/*
 * Asks the GraphQL backend whether one handle is free and turns every outcome into a Result with a
 * HandleStatus and an optional alert. checkAvailability sends the query and keeps the raw response
 * so the catch block can read its GraphQL errors. It then branches on the returned __typename.
 * ApolloException is never rethrown: it becomes NetworkError, ServerUnavailableError or
 * ServerInternalError.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CheckHandleAvailabilityQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.CheckHandleAvailable
import com.netflix.nfgsdk.internal.graphql.data.type.CheckHandleUnavailable
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus

/**
 * Fetches users handle availability from backend.
 */
class CheckHandleAvailabilityRequest(
    private val userAgent: UserAgent,
    private val handle: String,
) {
    /**
     * Built once from handle, but checkAvailability sends whatever this public field holds when it
     * is called.
     */
    @JvmField
    var query = CheckHandleAvailabilityQuery(handle)

    /**
     * alert is filled only for the unavailable case; Ok, Unknown and every exception path carry
     * null.
     */
    data class Result(val status: HandleStatus, val alertFields: AlertFields?)

    suspend fun checkAvailability(): Result {
        // Assigned inside run before dataAssertNoErrors can throw, so the catch block still sees
        // the errors list; stays null if the call fails before any response exists.
        var errorResponse: ApolloResponse<*>? = null
        try {
            val response = userAgent.graphQLClient().query(query).run {
                errorResponse = this
                dataAssertNoErrors
            }
            val result = response!!.checkHandleAvailability
            val typeName = result?.__typename

            // A null result or typename falls to else and gives Unknown.
            return when (typeName) {
                CheckHandleAvailable.type.name ->
                    Result(HandleStatus.Ok, null)
                CheckHandleUnavailable.type.name -> {
                    val alert = result?.onCheckHandleUnavailable?.alert?.alertFields
                    Result(HandleStatus.UnavailableError, alert)
                }
                else -> {
                    Log.w(TAG, "Unknown typename: $typeName")
                    Result(HandleStatus.Unknown, null)
                }
            }
        } catch (e: ApolloException) {
            Log.w(TAG, "ApolloException ${e.localizedMessage}")
            // A network failure is checked first. Otherwise, any error flagged UNAVAILABLE gives
            // ServerUnavailableError, and everything else, including a missing response, gives
            // ServerInternalError.
            val status = if (e is ApolloNetworkException) {
                HandleStatus.NetworkError
            } else if (errorResponse != null &&
                !errorResponse!!.errors.isNullOrEmpty() &&
                errorResponse!!.errors!!.any(
                    // An unavailable backend is flagged through the errorType extension
                    { error -> error?.extensions?.get("errorType") == "UNAVAILABLE" })
            ) {
                HandleStatus.ServerUnavailableError
            } else {
                HandleStatus.ServerInternalError
            }
            return Result(status, null)
        }
    }

    companion object {
        private const val TAG = "nf_CheckHandleAvailabilityRequest"
    }
}
