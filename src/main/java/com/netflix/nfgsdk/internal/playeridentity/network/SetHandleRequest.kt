/*
 * Submits a new handle for the player and reports the outcome as a Result holding a HandleStatus,
 * the handle object the server returns on success, and an alert for rejections. setHandle sends
 * the mutation and keeps the raw response so the catch block can read its GraphQL errors. It then
 * switches on __typename: success, moderation, unavailable and validation each map to their own
 * status, and anything else maps to Unknown. ApolloException is turned into NetworkError,
 * ServerUnavailableError or ServerInternalError instead of being thrown.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.UpiSetHandleMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleModerationError
import com.netflix.nfgsdk.internal.graphql.data.type.UPISetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleUnavailableError
import com.netflix.nfgsdk.internal.graphql.data.type.UPIHandleValidationError
import com.netflix.nfgsdk.internal.playeridentity.HandleStatus

/**
 * Sets users handle
 */
class SetHandleRequest(
    private val userAgent: UserAgent,
    @JvmField var handle: String,
) {
    /**
     * Built from handle at construction; assigning handle later does not rebuild it, so a new
     * handle also needs a new mutation here.
     */
    @JvmField
    var mutation = UpiSetHandleMutation(handle)

    /**
     * handle is non-null only on success, and alertFields only on the three rejection types; exceptions
     * and unknown types leave both null.
     */
    data class Result(val status: HandleStatus, val handle : UpiSetHandleMutation.Handle?, val alertFields: AlertFields?)

    suspend fun setHandle(): Result {
        // Set inside run before dataAssertNoErrors, so a thrown error still leaves the full
        // response and its errors list available to the catch block.
        var errorResponse: ApolloResponse<*>? = null
        return try {
            val response = userAgent.graphQLClient().mutate(mutation).run {
                errorResponse = this
                dataAssertNoErrors
            }
            val result = response!!.upiSetHandle
            val typeName = result?.__typename

            // A null setHandle or typename lands in else and gives Unknown; a success whose handle
            // field is null still reports Ok with a null handle.
            when (typeName) {
                UPISetHandleSuccess.type.name -> {
                    val handle = result?.onUPISetHandleSuccess?.handle
                    Result(HandleStatus.Ok, handle, null)
                }
                UPIHandleModerationError.type.name -> {
                    val alert = result?.onUPIHandleModerationError?.alert?.alertFields
                    Result(HandleStatus.ModerationError, null, alert)
                }
                UPIHandleUnavailableError.type.name -> {
                    val alert =
                        result?.onUPIHandleUnavailableError?.alert?.alertFields
                    Result(HandleStatus.UnavailableError, null, alert)
                }
                UPIHandleValidationError.type.name -> {
                    val alert = result?.onUPIHandleValidationError?.alert?.alertFields
                    Result(HandleStatus.ValidationError, null, alert)
                }
                else -> {
                    Log.w(TAG, "Unknown typename: ${result?.__typename}")
                    Result(HandleStatus.Unknown, null, null)
                }
            }
        } catch (e: ApolloException) {
            Log.w(TAG, "ApolloException ${e.localizedMessage}")
            // Example: errors containing one with extensions errorType UNAVAILABLE give
            // ServerUnavailableError; errors without that flag, or a non-network failure before
            // any response, give ServerInternalError.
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
            Result(status, null, null)
        }
    }

    companion object {
        private const val TAG = "nf_SetHandleRequest"
    }
}
