/*
 * The SocialRepository that SocialRepoImpl wraps (GameFeaturesAgent hands it out): the current
 * player's friends, sent invitations and blocks come from the game server's NGP social operations
 * through the signed-in user's GraphQL client and are kept in one flow per list; each player seen
 * is stored in the social database, where its notification state (SocialNotificationState) makes
 * the pending events that the SDK notifications show. The received invitations, the invitation
 * sent and the online visibility setting are Apollo 3 operations (app.graphql), which run through
 * the platform's GraphQL repository. No operation cancels an invitation, so that call answers an
 * error.
 */
package com.netflix.games.social.ui.b

import android.content.Context
import app.graphql.FriendshipSendInvitationMutation
import app.graphql.NgpFriendshipInvitationsReceivedQuery
import app.graphql.NpgPrivacySettingQuery
import app.graphql.NpgPrivacySettingUpdateMutation
import app.graphql.schema.FriendshipSendInvitationInput
import app.graphql.schema.PrivacySettingUpdateInput
import app.platform.agent.AppHost
import androidx.room.Room
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialUtil
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialDatabase
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.toSocialPlayer
import com.netflix.games.social.events.SocialEvent
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialPlayerServerEntry
import com.netflix.games.social.ui.SocialRepository
import com.netflix.games.social.ui.models.SocialActionRequest
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.AddPlayerBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsSentQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRemoveFriendMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyBlocksQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayersSocialQuery
import com.netflix.nfgsdk.internal.graphql.data.RemovePlayerBlockMutation
import com.netflix.nfgsdk.internal.graphql.data.Utilities
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.type.PreferredLanguageResetEnd
import com.netflix.nfgsdk.internal.graphql.data.type.SocialActionSelected
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPlayerRowPresented
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import com.netflix.nfgsdk.internal.graphql.data.type.TestAllocations
import com.netflix.nfgsdk.internal.sdknotification.SdkNotificationConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each list fetch runs its query through call, turns the reply into pairs of player fields and
 * read time, and hands them to publish, which stores every player through store, replaces that
 * list's flow and reloads the pending events from the database. Mutations go through operation,
 * which wraps the id from the success branch in a SocialOperationResult; on success they trim the
 * matching flow in memory or refetch lists. Apollo 3 operations take the call3 path through the
 * repository supplier instead of the user agent's client. Both paths answer -7 for a network
 * exception and -1 for any other Apollo exception.
 */
class SocialRepositoryImpl(
    private val context: Context,
    private val repository: () -> GraphQLRepository?,
    private val userAgent: () -> UserAgent?,
) : SocialRepository {
    /** The Apollo 3 operations run through the GraphQL repository of the user agent's platform. */
    constructor(context: Context, userAgent: () -> UserAgent?) :
        this(context, { (userAgent() as? AppHost)?.let { kotlin.runCatching { it.graphQLRepository }.getOrNull() } }, userAgent)

    /**
     * Each list flow holds the last successful fetch, or that fetch with later local trims. It
     * starts empty, so collectors see an empty list until the first fetch succeeds.
     */
    private val friends = MutableStateFlow<List<SocialUser>>(emptyList())
    private val received = MutableStateFlow<List<SocialUser>>(emptyList())
    private val sent = MutableStateFlow<List<SocialUser>>(emptyList())
    private val blocked = MutableStateFlow<List<SocialUser>>(emptyList())
    /**
     * Mirrors the database's pending events for the current profile and is rewritten on every
     * loadPendingEvents call.
     */
    private val events = MutableStateFlow<List<SocialEvent>>(emptyList())
    /** The online visibility that the server last answered or took. */
    @Volatile
    private var visibility = SocialRemoveFriendEnd.FRIENDS

    /**
     * Built on first use, so the Room database is only opened once an event, list or lookup needs
     * it. Rows are keyed by the current profile id as well as the player id.
     */
    private val dao by lazy {
        Room.databaseBuilder(context, SocialDatabase::class.java, "social_db").build().socialPlayerDao()
    }

    /**
     * Read again on every use, so after a profile switch the dao calls read and write the new
     * profile's rows.
     */
    private val profile: String get() = userAgent()?.currentPlayerId ?: ""

    /** The SDK notifications of social events are on. */
    fun isEventsEnabled(): Boolean = SdkNotificationConfig.isEnabled()

    /**
     * Reads all stored entries of the current profile and publishes them on events, so the caller
     * gets the same list the flow now holds.
     */
    suspend fun loadPendingEvents(): List<SocialEvent> = dao.getAllEntries(profile).also { events.value = it }

    fun latestEventsFlow(): Flow<List<SocialEvent>> = events

    /**
     * Inserts the events one at a time and then reloads, so the flow shows them together with the
     * rows already stored. An empty list only reloads.
     */
    override suspend fun saveEvents(value: List<SocialEvent>) {
        value.forEach { dao.insertEntry(it) }
        loadPendingEvents()
    }

    /**
     * Answers without a network call: FRIENDS until fetchOnlineVisibility or a successful
     * updateOnlineVisibility sets it.
     */
    override fun cachedVisibility(): SocialRemoveFriendEnd = visibility

    override fun getDisplayName(): String = userAgent()?.currentProfile?.fullHandle ?: ""

    /**
     * Friendships are the only list that carries readAt, which store puts in the server entry. The
     * other lists pass null.
     */
    override suspend fun fetchFriends(): NetflixResult<List<SocialUser>> =
        list(NgpFriendshipFriendsQuery(), friends, SocialRelationship.CONNECTED) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendships.orEmpty().map { it.player.playerFields to it.readAt }
        }

    override suspend fun fetchSentRequests(): NetflixResult<List<SocialUser>> =
        list(NgpFriendshipInvitationsSentQuery(), sent, SocialRelationship.OUTGOING_INVITE) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.friendshipSentInvitations.orEmpty().map { it.receiver.playerFields to null }
        }

    override suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialUser>> =
        list(NgpPlayerPrivacyBlocksQuery(), blocked, SocialRelationship.BLOCKED) { data ->
            data.ngpCurrentPlayer?.onNGPCurrentPlayer?.blocks.orEmpty().map { it.player.playerFields to null }
        }

    /**
     * A null guid queries an empty id list. The first reply entry that is an NGP player is taken;
     * when there is none the result is data null, not an error.
     */
    override suspend fun getPlayer(guid: String?): NetflixResult<SocialUser?> =
        call(NgpPlayersSocialQuery(listOfNotNull(guid))) { data ->
            data.ngpPlayers.orEmpty().firstNotNullOfOrNull { it.onNGPPlayer }?.let { found ->
                val id = found.playerFields.id
                // The relationship comes from the cached flows in this order, so an id held in
                // both friends and blocked is stored as CONNECTED. A list not yet fetched counts
                // as empty.
                val relationship = when {
                    friends.value.any { it.id == id } -> SocialRelationship.CONNECTED
                    blocked.value.any { it.id == id } -> SocialRelationship.BLOCKED
                    sent.value.any { it.id == id } -> SocialRelationship.OUTGOING_INVITE
                    received.value.any { it.id == id } -> SocialRelationship.INCOMING_INVITE
                    else -> SocialRelationship.NONE
                }
                // Storing here also recomputes the player's notification state, although no list
                // flow changes.
                store(found.playerFields, relationship, null).toSocialPlayer()
            }
        }

    /**
     * A null guid is sent as an empty string. On success only the received flow is trimmed
     * locally, and no list is refetched.
     */
    override suspend fun declineFriendRequest(guid: String?): NetflixResult<SocialOperationResult> =
        operation(NgpFriendshipRejectInvitationMutation(LoggingEnvelope(guid ?: ""))) {
            // The sender id of the success branch becomes the result. Any other reply type gives
            // null, which operation turns into an error named after the operation.
            it.ngpFriendship_rejectInvitation.onNGPFriendship_RejectInvitationSuccess?.senderId
        }.also { if (it.data != null) received.value = received.value.filter { p -> p.id != guid } }

    /**
     * On success only the friends flow drops the player; the stored database row is not touched
     * here.
     */
    override suspend fun removeFriend(guid: String): NetflixResult<SocialOperationResult> =
        operation(NgpFriendshipRemoveFriendMutation(guid)) { it.ngpFriendship_removeFriend.onNGPFriendship_RemoveFriendSuccess?.playerId }
            .also { if (it.data != null) friends.value = friends.value.filter { p -> p.id != guid } }

    /**
     * A successful block refetches friends, sent invitations and blocks, in that order, instead of
     * editing one flow. The received flow is not refetched.
     */
    override suspend fun blockPlayer(guid: String): NetflixResult<SocialOperationResult> =
        operation(AddPlayerBlockMutation(SocialActionSelected(guid))) { it.addPlayerBlock.onAddPlayerBlockSuccess?.blockedId }
            .also { if (it.data != null) refresh() }

    /**
     * Maps each SocialAction to its method. Any action without a branch here, such as REPORT,
     * answers the unsupported error without a network call.
     */
    override suspend fun performAction(request: SocialActionRequest): NetflixResult<SocialOperationResult> =
        when (request.action) {
            SocialAction.BLOCK -> blockPlayer(request.playerId)
            // Unblock has no method of its own. On success the player is removed from the blocked
            // flow only.
            SocialAction.UNBLOCK ->
                operation(RemovePlayerBlockMutation(SocialPlayerRowPresented(request.playerId))) {
                    it.removePlayerBlock.onRemovePlayerBlockSuccess?.unblockedId
                }.also { if (it.data != null) blocked.value = blocked.value.filter { p -> p.id != request.playerId } }
            SocialAction.ACCEPT_INVITE -> acceptFriendRequest(request.playerId)
            SocialAction.DECLINE_INVITE -> declineFriendRequest(request.playerId)
            SocialAction.REMOVE_FRIEND -> removeFriend(request.playerId)
            else -> unsupported("performAction ${request.action}")
        }

    // The accept mutation (NgpFriendshipAcceptInvitation) is data/Utilities.
    override suspend fun acceptFriendRequest(guid: String?): NetflixResult<SocialOperationResult> =
        operation(Utilities(TestAllocations(guid ?: ""))) {
            it.ngpFriendshipAcceptInvitation.onAcceptInvitationSuccess?.senderId
        }.also {
            // On success the invitation leaves the received flow and the friends are refetched.
            // That refetch's result is ignored, so a failed refetch still answers success.
            if (it.data != null) {
                received.value = received.value.filter { p -> p.id != guid }
                fetchFriends()
            }
        }

    // The lookup by handle is NgpPlayerByHandle (data/CpuMetrics); the relationship is read from the
    // reply's friendship, block and evidence fields.
    override suspend fun findPlayer(displayName: String?): NetflixResult<SocialUser> {
        // A null handle is sent as an empty one. The reader pairs the stored player, when one is
        // found, with the localized text of the not-found error.
        val result = call(CpuMetrics(PreferredLanguageResetEnd(handle = Optional.present(displayName ?: "")))) { data ->
            data.ngpPlayer?.onNGPPlayer?.let { found ->
                val relationship = SocialUtil.relationshipOf(
                    found.socialEvidenceFields.socialEvidence.map { it.type },
                    found.friendshipFields.friendship.status,
                    found.blockFields.block.status,
                )
                store(found.playerFields, relationship, null).toSocialPlayer()
            } to data.ngpPlayer?.onNGPPlayerNotFoundError?.localizedDescription?.value
        }
        val (user, notFound) = result.data ?: return NetflixResult.withError(result.error!!)
        // A failed call passes its error through. Otherwise a missing player becomes a -1 error
        // carrying the server's not-found text, or a message naming the handle when there is no
        // such text.
        return user?.let { NetflixResult.withData(it) } ?: NetflixResult.withError(-1, notFound ?: "no player $displayName")
    }

    /** Invites the player with this handle: looked up by handle, then sent the invitation by id. */
    override suspend fun sendFriendRequest(displayName: String?): NetflixResult<SocialOperationResult> {
        // Any lookup failure, not-found included, is returned unchanged, so no invitation is sent
        // without a resolved id.
        val found = findPlayer(displayName)
        val receiver = found.data ?: return NetflixResult.withError(found.error!!)
        val result = call3({ it.mutate(FriendshipSendInvitationMutation(FriendshipSendInvitationInput(receiver.id))) }) { data ->
            val reply = data.ngpFriendship_sendInvitation
            // On success the pair holds the receiver id, falling back to the looked-up id. On an
            // error branch the first slot is null and the second holds its description, or the
            // reply's type name. Example: a duplicate invitation gives null and the duplicate's
            // description, which becomes a -1 error.
            reply.onNGPFriendship_SendInvitationSuccess?.let { it.receiverId ?: receiver.id } to
                (reply.onNGPFriendship_DuplicateInvitationError?.description ?: reply.onNGPFriendship_FriendshipAlreadyExistsError?.description
                    ?: reply.onNGPFriendship_SendInvitationError?.description ?: reply.__typename)
        }
        val (id, refused) = result.data ?: return NetflixResult.withError(result.error!!)
        if (id == null) return NetflixResult.withError(-1, refused)
        // The sent list is refetched only after a sent invitation, and its result does not change
        // the answer.
        fetchSentRequests()
        return NetflixResult.withData(SocialOperationResult(id))
    }

    // No operation cancels a sent invitation.
    override suspend fun cancelFriendRequest(guid: String?): NetflixResult<SocialOperationResult> = unsupported("cancelFriendRequest")

    /**
     * Received invitations come through call3 but share publish with the other lists, so each
     * sender is stored as INCOMING_INVITE and the events are reloaded.
     */
    override suspend fun fetchReceivedRequests(): NetflixResult<List<SocialUser>> =
        publish(
            call3({ it.query(NgpFriendshipInvitationsReceivedQuery()) }) { data ->
                data.ngpFriendshipInvitationsReceived?.onNGPCurrentPlayer?.friendshipReceivedInvitations.orEmpty()
                    .map { it.sender.playerFields to null }
            },
            received, SocialRelationship.INCOMING_INVITE,
        )

    /** The scope of the player's presence setting, which is kept as [cachedVisibility]. */
    override suspend fun fetchOnlineVisibility(): NetflixResult<SocialRemoveFriendEnd> {
        // Takes the first setting whose id is GAME_PRESENCE. A reply without that setting gives
        // null data, not an error.
        val result = call3({ it.query(NpgPrivacySettingQuery()) }) { data ->
            data.ngpCurrentPlayer?.privacySettings?.settings.orEmpty().firstOrNull { it?.id == PRESENCE_SETTING }?.scope
        }
        // A missing presence setting becomes a -1 error naming the setting. The cached visibility
        // then keeps its old value.
        val scope = result.data ?: return NetflixResult.withError(result.error ?: com.netflix.games.Error(-1, "no $PRESENCE_SETTING setting"))
        visibility = scope
        return NetflixResult.withData(scope)
    }

    /** Sets the presence setting's scope; the server answers the id of the setting that it changed. */
    override suspend fun updateOnlineVisibility(target: SocialRemoveFriendEnd): NetflixResult<SocialOperationResult> {
        val result = call3({ it.mutate(NpgPrivacySettingUpdateMutation(PrivacySettingUpdateInput(PRESENCE_SETTING, target))) }) {
            it.ngpPlayerPrivacy_updatePrivacySetting
        }
        val reply = result.data ?: return NetflixResult.withError(result.error!!)
        val setting = reply.updateSuccess?.setting
        // Order matters. With no success branch the answer is -6301 with the server's description.
        // A success for another setting id is a -1 error. Only a matching id sets the cached
        // visibility to target, so GAME_PRESENCE in the reply caches target and answers that id.
        return when {
            reply.updateSuccess == null -> NetflixResult.withError(-6301, reply.updateError?.description ?: "unknown error response from server")
            setting != PRESENCE_SETTING -> NetflixResult.withError(-1, "Success but setting id response from server is different than expected")
            else -> NetflixResult.withData(SocialOperationResult(setting)).also { visibility = target }
        }
    }

    /**
     * Expose the state flows read-only; each new collector gets the latest list at once.
     */
    override fun friendsFlow(): Flow<List<SocialUser>> = friends
    override fun receivedRequestsFlow(): Flow<List<SocialUser>> = received
    override fun sentRequestsFlow(): Flow<List<SocialUser>> = sent
    override fun blockedPlayersFlow(): Flow<List<SocialUser>> = blocked

    /**
     * Runs the three refetches one after another. A failure in one does not stop the next, and all
     * results are dropped.
     */
    private suspend fun refresh() {
        fetchFriends()
        fetchSentRequests()
        fetchBlockedPlayers()
    }

    /**
     * Answers -1 with the call's name and sends nothing.
     */
    private fun <T> unsupported(name: String): NetflixResult<T> = NetflixResult.withError(-1, "$name: no operation")

    /** Runs a list query, stores each player with its relationship and publishes the list. */
    private suspend fun <D : Operation.Data> list(
        query: Operation<D>,
        target: MutableStateFlow<List<SocialUser>>,
        relationship: SocialRelationship,
        read: suspend (D) -> List<Pair<PlayerFields, Any?>>,
    ): NetflixResult<List<SocialUser>> = publish(call(query, read), target, relationship)

    /**
     * A failed result passes its error on and leaves the target flow and the database unchanged.
     * On success every player is stored before the flow is replaced, and then the events are
     * reloaded. An empty reply therefore clears the list.
     */
    private suspend fun publish(
        result: NetflixResult<List<Pair<PlayerFields, Any?>>>,
        target: MutableStateFlow<List<SocialUser>>,
        relationship: SocialRelationship,
    ): NetflixResult<List<SocialUser>> {
        val players = result.data ?: return NetflixResult.withError(result.error!!)
        val users = players.map { (fields, readAt) -> store(fields, relationship, readAt).toSocialPlayer() }
        target.value = users
        loadPendingEvents()
        return NetflixResult.withData(users)
    }

    /**
     * Builds the server view of the player, with presence always OFFLINE, and merges it with any
     * row already stored for this profile and player. The notification state is derived from the
     * old row and the new server entry. The merged row is written back and returned.
     */
    private suspend fun store(fields: PlayerFields, relationship: SocialRelationship, readAt: Any?): SocialPlayerEntry {
        val server = SocialPlayerServerEntry(
            currentProfileUcid = profile,
            ucid = fields.id,
            socialRelationship = relationship,
            handle = fields.publicIdentity?.handle?.fullHandle,
            avatarUrl = fields.profileIcon?.onNGPPlayer_ProfileIcon?.url?.toString(),
            presence = PresenceStatus.OFFLINE,
            readAt = readAt,
        )
        val existing = dao.getEntry(profile, fields.id)
        return SocialPlayerEntry.fromServer(server, existing, SocialNotificationState.onServerEntry(existing, server))
            .also { dao.insertEntry(it) }
    }

    /**
     * A null id from the reader counts as failure. When call gave no error, the error is -1 and
     * names the operation.
     */
    private suspend fun <D : Operation.Data> operation(op: Operation<D>, id: suspend (D) -> String?): NetflixResult<SocialOperationResult> {
        val result = call(op, id)
        return result.data?.let { NetflixResult.withData(SocialOperationResult(it)) }
            ?: NetflixResult.withError(result.error ?: com.netflix.games.Error(-1, "${op.name()} failed"))
    }

    /**
     * Without a user agent or client nothing is sent. A dataAssertNoErrors failure on a reply with
     * errors is caught like any other Apollo exception; exceptions from the reader that are not
     * Apollo exceptions propagate.
     */
    private suspend fun <D : Operation.Data, T> call(operation: Operation<D>, read: suspend (D) -> T): NetflixResult<T> {
        val client = userAgent()?.graphQLClient() ?: return NetflixResult.withError(-1, "no user agent")
        return try {
            NetflixResult.withData(read(client.execute(operation, null).dataAssertNoErrors))
        } catch (e: ApolloException) {
            NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }

    /** Runs an Apollo 3 operation through the platform's GraphQL repository. */
    private suspend fun <D : com.apollographql.apollo3.api.Operation.Data, T> call3(
        run: suspend (GraphQLRepository) -> com.apollographql.apollo3.api.ApolloResponse<D>,
        read: suspend (D) -> T,
    ): NetflixResult<T> {
        // The repository supplier is asked again on every call, so a repository that becomes
        // available later is picked up. Without one nothing is sent.
        val repository = repository() ?: return NetflixResult.withError(-1, "no GraphQL repository")
        return try {
            NetflixResult.withData(read(run(repository).dataAssertNoErrors))
        } catch (e: com.apollographql.apollo3.exception.ApolloException) {
            NetflixResult.withError(if (e is com.apollographql.apollo3.exception.ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
    }

    /**
     * GAME_PRESENCE is both the id looked up in the privacy settings and the one sent in updates,
     * so update replies are checked against it.
     */
    private companion object {
        /** The privacy setting of the player's online presence. */
        const val PRESENCE_SETTING = "GAME_PRESENCE"
    }
}
