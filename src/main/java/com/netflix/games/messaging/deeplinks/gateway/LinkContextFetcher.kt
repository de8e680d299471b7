/*
 * Runs one GetLinkContext GraphQL query for the link id fixed at construction and turns the reply
 * into a NetflixResult wrapped with response metadata. getLinkContext sends the query with the
 * device id and platform, then hands the linkContext union to parseLinkContext, which branches on
 * the reply's typename. A success is Base64-decoded into a DeepLinkContext with an optional
 * Profile, and each error kind becomes a NetflixResult error with a code and message. Apollo
 * exceptions are caught and turned into errors too, so callers get a result rather than a thrown
 * ApolloException.
 */
package com.netflix.games.messaging.deeplinks.gateway

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithMeta
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.GetLinkContextQuery
// The outcome's members stand in the schema package under other names: the generic link error, the
// link-not-found error and the success.
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart as GenericLinkError
import com.netflix.nfgsdk.internal.graphql.data.type.CrossPlatformSharedMetadata as InvalidLinkError
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred as LinkContextSuccess
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import java.util.Base64

/** Fetches the context associated with a given [linkId]. */
internal class LinkContextFetcher(
    private val client: GraphQLClient,
    private val deviceId: String,
    private val platform: String,
    private val linkId: String,
) {

    suspend fun getLinkContext(): ResultWithMeta<DeepLinkContext> {
        // Declared outside the try so the catch block can still attach metadata when a reply
        // arrived but a later step threw; it stays null if executeQuery itself threw.
        var response: ApolloResponse<*>? = null
        return try {
            response = client.executeQuery(
                GetLinkContextQuery(linkId),
                deviceId,
                platform
            )
            // Throws an ApolloException when the reply carries GraphQL errors, so such replies
            // take the catch path below instead of being parsed.
            val data = response.dataAssertNoErrors
            ResultWithMeta(parseLinkContext(data.linkContext()), ResponseMetadata.requestId(response))
        } catch (e: ApolloException) {
            // ApolloNetworkException maps to -7; every other ApolloException, including a reply
            // rejected for GraphQL errors, maps to -1.
            val errorCode = when (e) {
                is ApolloNetworkException -> ErrorCodes.Common.NETWORK
                else -> ErrorCodes.Common.INTERNAL
            }
            Log.error(
                "nf_deeplinks_getLinkContext",
                "${ErrorCodes.getErrorString(errorCode)} error ${e.localizedMessage}"
            )
            // Metadata is attached only if a response object was received; a failure inside
            // executeQuery yields null metadata.
            ResultWithMeta(
                NetflixResult.withError(errorCode, e.localizedMessage),
                response?.let { ResponseMetadata.requestId(it) }
            )
        }
    }

    companion object {
        /**
         * Lets callers tell a failed Base64 decode apart from other -1 errors by matching the
         * message prefix built in parseLinkContext, so the two texts must stay identical; an error
         * with a null message returns false.
         */
        fun Error.isInvalidBase64Error(): Boolean =
            message?.startsWith("Retrieved deep link context is invalid Base64: ") == true
    }

    private fun parseLinkContext(data: GetLinkContextQuery.LinkContext?): NetflixResult<DeepLinkContext> {
        // A missing linkContext in the data is treated as an empty reply with code -1.
        if (data == null) {
            Log.error("nf_deeplinks_getLinkContext", "Empty response from server on NgpLink_getLinkContext")
            return NetflixResult.withError(-1, "Empty response from server")
        }

        // The reply's typename is compared with the schema type name of each union member to pick
        // a branch.
        return when (data.typename()) {
            LinkContextSuccess.type.name -> {
                val linkContext = data
                    .onSuccess()!!
                    .context()

                // Base64.getDecoder throws IllegalArgumentException on malformed input, which is
                // caught to build an error naming the raw string; a null encodedContext leaves the
                // payload null and a missing profile leaves Profile null, and both still count as
                // success.
                val drm = try {
                    DeepLinkContext(
                        linkContext.encodedContext()
                            ?.let { base64 -> Base64.getDecoder().decode(base64) },
                        linkContext.profile()?.profileFields()?.let { fragment ->
                            Profile(
                                fragment.accountId(),
                                fragment.details()?.identity()?.id()
                            )
                        }
                    )
                        .let { NetflixResult.withData(it) }
                } catch (ex: IllegalArgumentException) {
                    val message =
                        "Retrieved deep link context is invalid Base64: ${linkContext.encodedContext()}"
                    Log.error("nf_deeplinks_getLinkContext", message)
                    NetflixResult.withError(-1, message)
                }
                drm
            }

            // Server-reported invalid links get code -9001, with a generic text when the server
            // sent no message.
            InvalidLinkError.type.name -> {
                val errorMsg =
                    data.onInvalidLinkError()?.message()
                        ?: "Unknown error retrieving link context"
                Log.error("nf_deeplinks_getLinkContext", errorMsg)
                NetflixResult.withError(-9001, errorMsg)
            }

            // Generic link errors use code -1 with the same fallback text.
            GenericLinkError.type.name -> {
                val errorMsg = data.onGenericLinkError()?.message()
                    ?: "Unknown error retrieving link context"
                Log.error("nf_deeplinks_getLinkContext", errorMsg)
                NetflixResult.withError(-1, errorMsg.toString())
            }

            else -> {
                // Any typename not matched above becomes a -1 error that names it.
                val message = "Unknown response type: ${data.typename()}"
                Log.error("nf_deeplinks_getLinkContext", message)
                NetflixResult.withError(-1, message)
            }
        }
    }

}
