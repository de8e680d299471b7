/*
 * Looks up one player by handle and maps the reply into a single SystemMetrics; contextId is not
 * sent and is only copied into the result. The reply's playerByHandle field is read by __typename.
 * PreferredLanguageReset carries the player, SocialFriendshipStatusUpdated maps to the not-found
 * status, PreferredLanguageSetEnd maps to the lookup-failed status, and any other type is logged
 * and reported as -1. Every ApolloException, from the call or from reading data, goes through
 * errorResult, which can replace the code and message with details from the server's first GraphQL
 * error.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialConverters
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.CreatePlayer
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageReset
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageSetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFriendshipStatusUpdated

/**
 * Look up a player by their handle.
 *
 */
class PlayerByHandleRequest(
    private val client: CreatePlayer,
    private val contextId: String,
    handle: String
) {
    /**
     * Built once at construction. The first input is left Absent so it is not sent, and the
     * handle, being a non-null String, is always present.
     */
    var query: CpuMetrics = CpuMetrics(
        PreferredLanguageResetEnd(
            Optional.Absent,
            Optional.presentIfNotNull(
                handle
            )
        )
    )

    companion object {
        private const val TAG = "nf_social_playerByHandleRequest"
    }

    suspend fun execute(): NetflixResult<SystemMetrics> {
        val response = try {
            client.executeQuery(query)
        } catch (e: ApolloException) {
            // No response exists here, so errorResult can use only the exception.
            return errorResult(e, null)
        }
        try {
            // A null playerByHandle is reported as -1 without checking any type.
            val result = response.dataAssertNoErrors.playerByHandle
                ?: return NetflixResult.withError(-1, "Empty response from server")

            return if (result.__typename == PreferredLanguageReset.type.name) {
                val onPlayer = result.onPlayer!!
                // A missing presence detail is passed to the converter as a null status.
                val presenceStatus = SocialConverters.toPresenceStatus(onPlayer.presence.details?.status)
                val relationship = SocialConverters.toSocialRelationship(
                    onPlayer.relationship.evidence.map { it.kind },
                    onPlayer.friendship.state.value,
                    onPlayer.connection.details.state
                )
                // The timestamp is turned to text and then parsed; without a timestamp, since
                // stays null.
                val since = onPlayer.connection.details.since?.toString()?.let { SocialConverters.parseTimestamp(it) }
                val handle = onPlayer.profile.handle
                val avatarUrl = onPlayer.profile.avatar?.image?.url
                // A missing id becomes the text "null"
                val accountId = onPlayer.profile.account?.owner?.id.toString()
                // As with accountId, a missing presence timestamp reaches toPresenceTime as the
                // text "null", because toString is called on the nullable value.
                val presenceTime = SocialConverters.toPresenceTime(
                    presenceStatus,
                    onPlayer.presence.details?.timestamp.toString()
                )
                val activityTitle = onPlayer.presence.details?.activity?.game?.title
                val activityId = onPlayer.presence.details?.activity?.game?.id
                val evidence = SocialConverters.toSocialEvidence(onPlayer.relationship)
                NetflixResult.withData(
                    SystemMetrics(
                        contextId,
                        handle,
                        relationship,
                        avatarUrl,
                        accountId,
                        presenceStatus,
                        presenceTime,
                        activityTitle,
                        activityId,
                        null,
                        friendsSince = since,
                        evidence = evidence
                    )
                )
            } else if (result.__typename != SocialFriendshipStatusUpdated.type.name) {
                if (result.__typename == PreferredLanguageSetEnd.type.name)
                    return NetflixResult.withError(StatusCode.SOCIAL_INTERNAL_PLAYER_LOOKUP_FAILED.value, "Empty response from server")
                Log.e(TAG, "Unknown type ${result.__typename} returned")
                NetflixResult.withError(-1, "Unknown type ${result.__typename} returned")
            } else NetflixResult.withError(StatusCode.SOCIAL_INTERNAL_PLAYER_NOT_FOUND.value, "Empty response from server")
        } catch (e: ApolloException) {
            // The response is passed along so that server-side errors in it can set the code and
            // message.
            return errorResult(e, response)
        }
    }

    /**
     * Starts with -7 for an ApolloNetworkException and -1 otherwise, using the exception's
     * message. If the response holds GraphQL errors, only the first one counts: reason
     * "INPUT_EXCEEDED_SIZE_LIMIT" gives -2001, any other or missing reason gives -7, and that
     * error's message replaces the exception's. Example: errors[0] with that reason and message
     * "too long" yields (-2001, "too long").
     */
    private fun errorResult(e: ApolloException, response: ApolloResponse<CpuMetrics.Data>?): NetflixResult<SystemMetrics> {
        var statusCode: Int =
            if (e is ApolloNetworkException) -7 else -1
        var errMsg: String? = e.localizedMessage
        val error = response?.errors
        if (!error.isNullOrEmpty()) {
            val reason = error[0].extensions?.get("reason")
            statusCode = if (reason == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
            errMsg = error[0].message
        }
        return NetflixResult.withError(statusCode, errMsg)
    }
}
