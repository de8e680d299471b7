/*
 * The SocialRepository that SocialApiImpl runs on: friends, blocks and presence come from the
 * game server's NGP social operations through the signed-in user's GraphQL client; the three
 * sheets are opened through the SDK UI's social panels; game handlers are registered with the
 * SocialEventHandlerManager that hands on the real-time social events. Apollo failures become -7
 * (network) or -1, a server answer with errors becomes the first error's reason code.
 */
package com.netflix.games.social

import android.content.Context
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.config.UiLocalConfig
import com.netflix.games.flags.UiFeatureFlags
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.store.SocialStore
import com.netflix.games.social.ui.core.SocialEventHandlerManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersPresenceQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields

/**
 * Every repository call goes through call(), which runs one GraphQL operation on the user agent's
 * client and passes only checked data to a reader lambda, so the lookups and the removal share one
 * error mapping. getFriendPresence and removeFriend then add their own per-player codes on top of
 * that mapping. The sheet methods only forward to uiCallbacks and the handler methods only to
 * eventHandlers, so none of them reaches the network. The SocialStore behind eventHandlers is
 * created with this object and lives as long as it does.
 */
internal class SocialServiceImpl(
    private val context: Context,
    private val netflixUserAgent: UserAgent,
    private val uiCallbacks: SocialUiCallbacks,
    private val uiFeatureFlags: UiFeatureFlags,
    private val uiLocalConfig: UiLocalConfig,
) : SocialRepository {
    /** Hands the real-time social events on to the game's handlers. */
    val eventHandlers = SocialEventHandlerManager(SocialStore(), SocialEventSettings(uiFeatureFlags))

    /**
     * Ids are deduplicated before the query. The answer is keyed by player id, and if the server
     * returns two entries for one id the later one wins, because associate keeps the last pair.
     */
    override suspend fun getFriendPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> =
        call(NgpPlayersPresenceQuery(playerIds.distinct())) { data ->
            data.ngpPlayers.orEmpty().filterNotNull().associate { player ->
                val found = player.onNGPPlayer
                // A player that was not found and one whose lookup failed both carry the id that
                // was asked about. When neither does, the failure is keyed by the empty string.
                val missing = player.onNGPPlayerNotFoundError?.playerId ?: player.onNGPPlayerLookupError?.playerId
                if (found != null) {
                    // The status is compared by its string form, so any other status, and a
                    // missing presence, count as OFFLINE. The app title is passed through and may
                    // be null.
                    val online = found.presence?.status?.toString() == "ONLINE"
                    found.id to PresenceInfoResults.success(
                        PresenceInfo(found.id, if (online) PresenceStatus.ONLINE else PresenceStatus.OFFLINE, found.presence?.app?.title)
                    )
                } else {
                    // -8001: the player id is unknown; -8002: the lookup failed.
                    (missing ?: "") to PresenceInfoResults.failure(if (player.onNGPPlayerNotFoundError != null) -8001 else -8002)
                }
            }
        }

    override suspend fun getFriends(): NetflixResult<List<Profile>> =
        call(NgpFriendshipFriendsQuery()) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships.orEmpty().map { profileOf(it.player.playerFields) }
        }

    override suspend fun getBlocks(): NetflixResult<List<Profile>> =
        call(NgpPlayerPrivacyBlocksQuery()) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks.orEmpty().map { profileOf(it.player.playerFields) }
        }

    override suspend fun removeFriend(friendId: String): NetflixResult<String> {
        // On a failed call data is null and the error is passed on unchanged. On success data is
        // the mutation's union answer, checked below.
        val result = call(NgpFriendshipRemoveFriendMutation(friendId)) { it.ngpFriendship_removeFriend }
        val answer = result.data ?: return NetflixResult.withError(result.error!!)
        // -6109: the player is not a friend.
        return answer.onNGPFriendship_RemoveFriendSuccess?.let { NetflixResult.withData(it.playerId ?: friendId) }
            ?: NetflixResult.withError(-6109, answer.onNGPFriendship_FriendshipNotFoundError?.description)
    }

    override fun showSocialModal(playerId: String) = uiCallbacks.showSocialPlayerPanel(playerId)

    override fun showBlockPlayerModal(playerId: String) = uiCallbacks.showBlockPlayerPanel(playerId)

    override fun showReportPlayerModal(playerId: String) = uiCallbacks.showReportPlayerPanel(playerId)

    override fun registerEventHandler(handler: SocialEventHandler) {
        eventHandlers.register(handler)
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        eventHandlers.unregister(handler)
    }

    private fun profileOf(fields: PlayerFields) = Profile(fields.id, fields.publicIdentity?.handle?.fullHandle)

    /**
     * response stays null if execute throws, which is how the catch tells a failure before any
     * answer from a server answer that carries errors.
     */
    private suspend fun <D : Operation.Data, T> call(operation: Operation<D>, read: (D) -> T): NetflixResult<T> {
        var response: ApolloResponse<D>? = null
        return try {
            response = netflixUserAgent.graphQLClient.execute(operation, null)
            // dataAssertNoErrors throws an ApolloException when the answer has errors or no data,
            // so read only sees checked data. An exception thrown by read itself is not caught
            // here.
            NetflixResult.withData(read(response.dataAssertNoErrors))
        } catch (e: ApolloException) {
            // Example: a first error with reason PLAYER_NOT_FOUND gives -6103. An answer with no
            // data and no errors has no first error and, not being a network exception, gives -1.
            val error = response?.errors?.firstOrNull()
                ?: return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
            // -6103: the player id is unknown; -2001: input exceeded size limit.
            val code = when (error.extensions?.get("reason")) {
                "PLAYER_NOT_FOUND" -> -6103
                "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                else -> -7
            }
            NetflixResult.withError(code, error.message)
        }
    }
}
