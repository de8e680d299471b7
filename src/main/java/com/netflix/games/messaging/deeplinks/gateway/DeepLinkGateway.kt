/*
 * Implements DeepLinkBackend over one shared GraphQLClient by building a fresh single-use
 * DeepLinkCreator or LinkContextFetcher for each call, passing the call's arguments into its
 * constructor and returning its ResultWithMeta unchanged. DeepLinkCreator calls the GenerateLink
 * mutation for one profile and session and turns the outcome into a ResultWithCl<URL>: it maps the
 * response's __typename to a parsed URL or an error code, Apollo network failures to -7 and every
 * other failure to -1. isMalformedUrl spots one of these errors by the message prefix that
 * DeepLinkCreator writes, which lets DeepLinkMetrics classify it.
 */
package com.netflix.games.messaging.deeplinks.gateway

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithCl
import com.netflix.games.ResultWithMeta
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.GenerateLinkMutation
// The link types stand in the schema package under other names: the input, the success and the
// two errors of the NGPLinks_GenerateLink outcome.
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart as GenerateLinkError
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStart as GenerateLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached as GenerateLinkSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayEvent as PayloadLimitExceededError
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import java.net.MalformedURLException
import java.net.URL

class DeepLinkGateway(private val client: GraphQLClient) : DeepLinkBackend {

    override suspend fun createDeepLink(
        deviceId: String,
        platform: String,
        context: String?,
    ): ResultWithMeta<URL> = DeepLinkCreator(client, deviceId, platform, context).createDeepLink()

    override suspend fun getLinkContext(
        deviceId: String,
        platform: String,
        linkId: String,
    ): ResultWithMeta<DeepLinkContext> =
        LinkContextFetcher(client, deviceId, platform, linkId).getLinkContext()

    companion object {
        /**
         * Matches on message text, so a null message returns false. For example, "Success response
         * has malformed URL abc" returns true.
         */
        fun isMalformedUrl(error: Error): Boolean {
            val message = error.message
            return message != null && message.startsWith("Success response has malformed URL ")
        }
    }
}

/**
 * Interacts with server endpoint to generate deep links
 */
class DeepLinkCreator(
    private val client: GraphQLClient,
    private val sessionId: String,
    private val deviceId: String,
    private val deviceGroup: String?,
) {
    private val logTag = "nf_deeplinks_generateLink"

    /**
     * Requests a deep link from the server and maps the GraphQL response to a result.
     */
    suspend fun createDeepLink(): ResultWithCl<URL> {
        // Declared outside the try so the catch can attach the CL context of a response that
        // arrived but then failed validation. It stays null if mutate itself threw.
        var response: ApolloResponse<GenerateLinkMutation.Data>? = null
        return try {
            // A null deviceGroup is sent as an absent field, not as an explicit null.
            val started = GenerateLinkInput(
                Optional.presentIfNotNull(deviceGroup),
            )
            response = client.mutate(
                mutation = GenerateLinkMutation(started),
                sessionId = sessionId,
                playerId = deviceId,
            )
            // dataAssertNoErrors throws an ApolloException when the response has GraphQL errors or
            // no data. That lands in the catch below with response already set.
            ResultWithCl(
                response.dataAssertNoErrors.generateLink.toResult(),
                ResponseMetadata.requestId(response),
            )
        } catch (exception: ApolloException) {
            // Only ApolloNetworkException gets -7. Every other ApolloException, including a failed
            // dataAssertNoErrors, gets -1.
            val errorCode =
                if (exception is ApolloNetworkException) ErrorCodes.Common.NETWORK
                else ErrorCodes.Common.INTERNAL
            Log.error(
                logTag,
                ErrorCodes.getErrorString(errorCode) + " error " + exception.localizedMessage,
            )
            ResultWithCl(
                NetflixResult.withError(
                    errorCode,
                    exception.localizedMessage,
                ),
                response?.let { ResponseMetadata.requestId(it) },
            )
        }
    }

    /**
     * A non-null GenerateLink is dispatched on __typename, and each branch reads its matching
     * fragment (onSuccess, onPayloadLimitExceeded, onError). That fragment may still be null, so
     * each branch has a fallback.
     */
    private fun GenerateLinkMutation.GenerateLink?.toResult(): NetflixResult<URL> {
        return when (this) {
            null -> {
                Log.error(logTag, "Empty response from server on NgpLinks_generateLink")
                NetflixResult.withError(
                    -1,
                    "Empty response from server",
                )
            }

            else ->
                when (__typename) {
                    GenerateLinkSuccess.type.name -> {
                        val link = onSuccess?.link?.url
                        if (link != null) {
                            try {
                                // Building the URL checks the string, and a bad value is caught
                                // and turned into an error result instead of escaping generate.
                                NetflixResult.withData(URL(link))
                            } catch (e: MalformedURLException) {
                                // This prefix must stay the same as the one isMalformedUrl checks,
                                // or DeepLinkMetrics will log the case as a generic generation
                                // error.
                                val message = "Success response has malformed URL " + link
                                Log.error(logTag, message)
                                NetflixResult.withError(-1, message)
                            }
                        } else {
                            val message = "Success response missing URL"
                            Log.error(logTag, "Success response missing URL on NgpLinks_generateLink")
                            NetflixResult.withError(-1, message)
                        }
                    }
                    PayloadLimitExceededError.type.name -> {
                        val message = onPayloadLimitExceeded?.message ?: "Payload size limit exceeded"
                        Log.error(logTag, message)
                        // -9002 is the code DeepLinkMetrics maps to
                        // DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT. Every other failure in this
                        // mapping uses -1.
                        NetflixResult.withError(-9002, message)
                    }
                    GenerateLinkError.type.name -> {
                        val message = onError?.message ?: "Unknown error generating shareable link"
                        Log.error(logTag, message)
                        NetflixResult.withError(-1, message)
                    }
                    else -> {
                        // An unknown typename still produces an error result instead of throwing.
                        val message = "Unknown response type: " + __typename
                        Log.error(logTag, message)
                        NetflixResult.withError(-1, message)
                    }
                }
        }
    }
}
