/*
 * Sends the RequestResourceLocationType (suggest handle) mutation with the enabled (prefetch) flag,
 * passing handle as the request id, and reduces the reply to a SetHandleResult; fetch hands it on
 * as the SuggestedHandleResult that the auto handle agent reads. setHandle maps the returned node's
 * __typename to a Status and copies the handle, retryMs or an error description from the node. Any
 * Exception other than cancellation is logged and handed, along with the response if one arrived,
 * to failureResult.
 * failureResult tells network failures apart from server errors and looks for an UNAVAILABLE error
 * type. SetHandleResult is a plain value holder whose equality covers all four of its fields.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.ApiEndMobile
import com.netflix.nfgsdk.internal.graphql.data.type.CurrentProfileGetError
import com.netflix.nfgsdk.internal.graphql.data.type.ExternalControllerConnected
import com.netflix.nfgsdk.internal.playeridentity.SuggestHandleStatus as Status
import kotlin.coroutines.cancellation.CancellationException

/**
 * Network request sending the set handle mutation.
 *
 * @param userAgent Used to make the request.
 * @param enabled Passed to the mutation.
 * @param handle Passed to the GraphQL client along with the mutation, as its request id.
 */
class FetchAutoHandleRequest(
    private val userAgent: UserAgent,
    private val enabled: Boolean,
    private val handle: String
) {

    /**
     * Class representing a filtered/massaged response to the set handle request
     */
    class SetHandleResult(
        val status: Status,
        val handle: String? = null,
        val retryMs: Int = 0,
        val errorDescription: String? = null,
    ) {
        /**
         * Two results are equal only when status, handle, retryMs and errorDescription all match;
         * identity short-circuits the comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetHandleResult) return false

            if (status != other.status) return false
            if (handle != other.handle) return false
            if (retryMs != other.retryMs) return false
            if (errorDescription != other.errorDescription) return false

            return true
        }

        /**
         * Combines the same four fields as equals with the usual 31 multiplier and counts a null
         * string as 0, so results that are equal also hash alike.
         */
        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + (handle?.hashCode() ?: 0)
            result = 31 * result + retryMs.hashCode()
            result = 31 * result + (errorDescription?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Result(status=$status, handle=$handle, retryMs=$retryMs, errorDescription=$errorDescription)"
        }
    }

    /** The suggested handle, as the auto handle agent reads it. */
    suspend fun fetch(): SuggestedHandleResult =
        setHandle().let { SuggestedHandleResult(it.status, it.handle, it.retryMs.toLong(), it.errorDescription) }

    /**
     * Make the set handle network request.
     *
     * @return Result object including information such as the success and failure details.
     */
    suspend fun setHandle(): SetHandleResult {
        // Stays null if mutate throws, in which case failureResult can only use the exception type
        // and its defaults.
        var receivedResponse: ApolloResponse<RequestResourceLocationType.Data>? = null
        return try {
            val response = userAgent.getGraphQLClient().mutate(
                RequestResourceLocationType(enabled),
                requestId = handle
            )
            // Assigned before dataAssertNoErrors runs, so that when it throws on GraphQL errors,
            // failureResult can still inspect those errors.
            receivedResponse = response
            val node = response.dataAssertNoErrors.node
            // A null node has a null __typename, so it falls to the else branch and yields
            // Status.Unknown.
            when (node?.__typename) {
                // retryMs falls back to 0 when details or retryMs is missing, and handle may be
                // null even when the status is Ok.
                ExternalControllerConnected.type.name -> SetHandleResult(
                    status = Status.Ok,
                    handle = node?.details?.handle,
                    retryMs = node?.details?.retryMs ?: 0
                )
                ApiEndMobile.type.name -> SetHandleResult(
                    status = Status.NoMoreSuggestHandlesError,
                    errorDescription = node?.error?.description,
                )
                CurrentProfileGetError.type.name -> SetHandleResult(
                    status = Status.ThrottledError,
                    errorDescription = node?.throttle?.description,
                )
                else -> {
                    Log.w(TAG, "Unknown typename: ${node?.__typename}")
                    SetHandleResult(status = Status.Unknown)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Catches every other Exception rather than only Apollo ones, so any failure in the
            // request ends as a SetHandleResult instead of propagating.
            Log.w(TAG, "Exception ${e.localizedMessage}")
            failureResult(e, receivedResponse)
        }
    }

    private fun failureResult(e: Exception, receivedResponse: ApolloResponse<RequestResourceLocationType.Data>?): SetHandleResult {
        // Defaults to ServerInternalError; an ApolloNetworkException switches the result to
        // NetworkError without looking at any response.
        var status = Status.ServerInternalError
        var errorDescription: String? = "ServerInternalError"
        when (e) {
            is ApolloNetworkException -> {
                status = Status.NetworkError
                errorDescription = "NetworkError"
            }
            else -> {
                receivedResponse?.let {
                    if (!it.errors.isNullOrEmpty()) {
                        // The first error whose extensions give errorType UNAVAILABLE sets
                        // NoMoreSuggestHandlesError; if no error matches, the defaults stand, so a
                        // single error of another type leaves ServerInternalError.
                        for (error in it.errors.orEmpty()) {
                            if (error.extensions?.get("errorType") == "UNAVAILABLE") {
                                status = Status.NoMoreSuggestHandlesError
                                errorDescription = "NoMoreSuggestHandlesError"
                                break
                            }
                        }
                    }
                }
            }
        }
        // A failure result never carries a handle, and its retryMs stays 0.
        return SetHandleResult(status, errorDescription = errorDescription)
    }

    internal companion object {
        private val TAG = "nf_identity_SetHandleRequest"
    }
}
