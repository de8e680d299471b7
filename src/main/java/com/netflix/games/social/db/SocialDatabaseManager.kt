/*
 * Keeps one lazily opened, encrypted Room database of social players and exposes it through
 * suspend calls, flows and blocking helpers. Every path first goes through accessDatabase, which
 * runs on the IO dispatcher under a mutex and creates and caches the database on first use. If no
 * encryption key exists before the first open, the old database file is deleted first. Reads and
 * writes go to the single socialPlayerDao. Writes that can change relationships or notifications
 * also pass the event handler and current game id provider to the DAO. The local actions on a
 * player build a modified copy of the entry and write it back with insertEntry.
 */
package com.netflix.games.social.db

import android.content.Context

import androidx.room.Room

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.db.SocialRelationship.BLOCKED
import com.netflix.games.social.db.SocialRelationship.CONNECTED
import com.netflix.games.social.db.SocialRelationship.NONE
import com.netflix.games.social.db.SocialRelationship.OUTGOING_INVITE
import com.netflix.games.social.network.ServerPlayer
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.security.database.DatabaseSecurity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The event handler and game id provider are never called here; they are only forwarded to DAO
 * calls. The provider defaults to a lambda that always returns null.
 */
class SocialDatabaseManager(
    private val context: Context,
    private val socialEventHandler: SocialEventHandler,
    private val currentGameIdProvider: suspend () -> GameId? = { null },
) : SocialDatabaseEventsApi,
    SocialDbServiceApi {
    // Null until the first accessDatabase call. It is read and assigned only while the mutex is
    // held.
    private var socialDatabase: SocialDatabase? = null
    private val databaseName = "social_db"
    private val dbEncryptionKeyName = "social_db_encryption_key"

    // Used twice: it reports whether the encryption key exists, and it applies encryption to the
    // Room builder in createDatabase.
    private val databaseSecurity =
        DatabaseSecurity(
            context,
            dbEncryptionKeyName,
        )
    // Serializes the first open, so concurrent callers share one database instance instead of each
    // building their own.
    private val mutex = Mutex()

    // Suspends until the IO dispatcher and the lock are both available. Every DAO access in this
    // class goes through here, so the first caller pays the cost of creating the database.
    private suspend fun accessDatabase() =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // The key check only runs while no instance is cached. Once the database is open,
                // a missing key no longer deletes anything.
                if (socialDatabase == null && !databaseSecurity.hasEncryptionKey()) {
                    Log.i(
                        TAG,
                        "Database key not found. Clear social player database.",
                    )

                    // Without an encryption key the existing database is cleared.
                    context.deleteDatabase(databaseName)
                }

                // Returns the cached instance if there is one. Otherwise apply stores the newly
                // built instance before returning it, so later callers reuse it.
                socialDatabase ?: createDatabase(context).apply {
                    socialDatabase = this
                }
            }
        }

    // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
    // version changes and no migration is given, so stored rows are lost in that case.
    private fun createDatabase(context: Context) =
        databaseSecurity
            .encrypt(
                Room.databaseBuilder(
                    context,
                    SocialDatabase::class.java,
                    databaseName,
                ),
            ).fallbackToDestructiveMigration()
            .build()

    // runBlocking blocks the calling thread until the tables are cleared. If the database was
    // never opened, it is created first.
    fun resetDatabase() =
        runBlocking(Dispatchers.IO) {
            accessDatabase().clearAllTables()
        }

    // Blocks the caller like resetDatabase, and also opens the database first if it was not yet
    // open.
    fun close() =
        runBlocking {
            accessDatabase().close()
        }

    /**
     * Logs all entries of [profileUcid] with [source] mark.
     *
     * Uses the following format:
     * ```
     * ------------------------------------------------
     * CurrentProfile: xxxxx, entries.size = n, source = getNotifications
     * a : b - c, d  <--  e
     * ...
     * ```
     * Where,
     * a is the player ucid.
     * b is the player handle.
     * c is the [SocialRelationship] with the player.
     * d is the [SocialNotificationState] of the player.
     * e is the profile ucid.
     */
    suspend fun printDbForLog(
        profileUcid: Ucid?,
        source: String? = null,
    ) {
        // A null profile returns without logging anything and without opening the database.
        if (profileUcid == null) {
            return
        }
        // Reads every entry stored for this profile, so the cost grows with the size of the table.
        val entries = accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
        Log.d(TAG, "------------------------------------------------")
        Log.d(
            TAG,
            "CurrentProfile: ${profileUcid}, entries.size = ${entries.size}, source = $source",
        )
        entries.forEach {
            Log.d(
                TAG,
                "${it.ucid} : ${it.handle} - ${it.relationship}, ${it.notificationState}  <--  ${it.profileUcid} ",
            )
        }
    }

    override suspend fun getAllEntries(profileUcid: Ucid): List<SocialPlayerEntry> {
        return accessDatabase().socialPlayerDao().getAllEntries(profileUcid)
    }

    override suspend fun printDb(currentProfile: UserProfile) {
        accessDatabase().socialPlayerDao()
            .printAll(currentProfile)
    }

    // A cold flow. Each collection calls accessDatabase again, so opening the database is put off
    // until someone collects.
    private val daoFlow get() =
        flow {
            emit(accessDatabase().socialPlayerDao())
        }

    // daoFlow emits exactly one DAO, so flatMapConcat simply switches to the DAO's own flow. The
    // result keeps emitting for as long as that inner flow does.
    fun getSocialPlayersFlow(
        profileUcid: Ucid,
        socialRelationship: SocialRelationship,
    ): Flow<List<SocialPlayerModel>> =
        daoFlow.flatMapConcat {
            it.getSocialPlayersFlow(profileUcid, socialRelationship)
        }

    fun getSocialPlayerByHandleFlow(
        profileUcid: Ucid,
        handle: String,
    ): Flow<SocialPlayerModel?> =
        daoFlow.flatMapConcat {
            it.getSocialPlayerByHandleFlow(profileUcid, handle)
        }

    fun getSocialPlayerFlow(
        profileUcid: Ucid,
        playerUcid: Ucid,
    ): Flow<SocialPlayerModel?> =
        daoFlow.flatMapConcat {
            it.getSocialPlayerFlow(profileUcid, playerUcid)
        }

    // Passes serverListType to the DAO as a separate argument, which tells the DAO which
    // relationship list the server players belong to.
    suspend fun insertServerList(
        profileUcid: Ucid,
        friends: List<ServerPlayer>,
        serverListType: SocialRelationship,
    ) {
        accessDatabase().socialPlayerDao().insertServerList(
            profileUcid,
            friends,
            socialEventHandler = socialEventHandler,
            serverListType = serverListType,
            currentGameIdProvider = currentGameIdProvider,
        )
    }

    // Returns whatever the DAO's insertServerEntry returns.
    suspend fun insertServerEntry(player: ServerPlayer) =
        accessDatabase()
            .socialPlayerDao()
            .insertServerEntry(player, socialEventHandler, currentGameIdProvider)

    // Writes the given entry as it is, without scrubbing it or changing its relationship.
    suspend fun updateEntry(player: SocialPlayerEntry) {
        accessDatabase().socialPlayerDao().insertEntry(player)
    }

    override suspend fun getSocialPlayerEntry(
        profileUcid: Ucid,
        ucid: Ucid,
    ): SocialPlayerEntry? =
        accessDatabase()
            .socialPlayerDao()
            .getEntry(profileUcid, ucid)

    // Logs the whole table for this profile, tagged "getNotifications", before running the real
    // query. This opens the database one extra time through accessDatabase.
    suspend fun getNotifications(profileUcid: Ucid): List<SocialNotification> {
        printDbForLog(profileUcid, "getNotifications")
        return accessDatabase().socialPlayerDao().getNotifications(profileUcid)
    }

    fun getNotificationsFlow(profileUcid: Ucid): Flow<List<SocialNotification>> =
        daoFlow.flatMapConcat {
            it.getNotificationsFlow(profileUcid)
        }

    // The log line reads the type and player of the first notification only.
    suspend fun setNotified(
        profileUcid: Ucid,
        socialNotifications: List<SocialNotification>,
    ) {
        Log.d(
            TAG,
            "onNotified ${socialNotifications.size}, ${socialNotifications.firstOrNull()?.type}:${socialNotifications.firstOrNull()?.player}",
        )
        accessDatabase().socialPlayerDao().onNotified(
            profileUcid,
            socialNotifications,
            socialEventHandler,
            currentGameIdProvider,
        )
    }

    suspend fun getUnacknowledgedNotifications(profileUcid: Ucid) =
        accessDatabase().socialPlayerDao().getUnacknowledgedNotifications(profileUcid)

    // Forwards a relationship change pushed from the server. The DAO gets the handler and provider
    // so it can react to the change.
    override suspend fun updateOnNrtsRelationEvent(
        profileUcid: Ucid,
        ucid: Ucid,
        newRelationship: SocialRelationship,
    ) = accessDatabase().socialPlayerDao().updateOnNrtsRelationshipEvent(
        profileUcid,
        ucid,
        newRelationship,
        socialEventHandler,
        currentGameIdProvider,
    )

    // updatedAt and gameId are passed through unchanged. The caller's gameId is separate from the
    // game id that currentGameIdProvider supplies.
    override suspend fun updateOnNrtsPresenceEvent(
        profileUcid: Ucid,
        ucid: Ucid,
        presenceStatus: PresenceStatus,
        updatedAt: Long,
        gameId: GameId?,
    ) = accessDatabase().socialPlayerDao().updateOnNrtsPresenceEvent(
        profileUcid,
        ucid,
        presenceStatus,
        updatedAt,
        gameId,
        socialEventHandler,
        currentGameIdProvider,
    )

    // Resets the entry to its defaults with scrubToDefault before forcing BLOCKED, so no other
    // fields are carried over from the old state.
    suspend fun blockPlayer(entry: SocialPlayerEntry) {
        accessDatabase()
            .socialPlayerDao()
            .insertEntry(entry.scrubToDefault().copy(relationship = BLOCKED))
    }

    // Like blockPlayer, but the relationship becomes NONE.
    suspend fun unblockPlayer(entry: SocialPlayerEntry) {
        accessDatabase()
            .socialPlayerDao()
            .insertEntry(entry.scrubToDefault().copy(relationship = NONE))
    }

    // The entry is not scrubbed. The new relationship comes from the current one combined with the
    // OUTGOING_INVITE event, so the result depends on the existing state.
    suspend fun invitePlayer(entry: SocialPlayerEntry) {
        accessDatabase()
            .socialPlayerDao()
            .insertEntry(entry.copy(relationship = entry.relationship onRelationshipEvent OUTGOING_INVITE))
    }

    // Also keeps all other fields and derives CONNECTED from the current relationship through
    // onRelationshipEvent.
    suspend fun acceptIncomingInvite(entry: SocialPlayerEntry) {
        accessDatabase()
            .socialPlayerDao()
            .insertEntry(entry.copy(relationship = entry.relationship onRelationshipEvent CONNECTED))
    }

    // The relationship is worked out first because deriving the notification state needs the new
    // relationship as its input.
    suspend fun rejectPlayerInvite(entry: SocialPlayerEntry) {
        val relationship = entry.relationship.onRejectInvite()
        val notificationState = entry.notificationState onRejectInvite relationship
        accessDatabase()
            .socialPlayerDao()
            .insertEntry(
                entry
                    .scrubToDefault()
                    .copy(
                        relationship = relationship,
                        notificationState = notificationState,
                    ),
            )
    }

    // Scrubs the entry but still takes the old relationship into account: NONE is applied as an
    // event to entry.relationship, not assigned directly.
    suspend fun removeFriendship(entry: SocialPlayerEntry) {
        accessDatabase()
            .socialPlayerDao()
            .insertEntry(
                entry
                    .scrubToDefault()
                    .copy(
                        relationship = entry.relationship onRelationshipEvent NONE,
                    ),
            )
    }

    // Writes exactly the same entry as removeFriendship. Any reporting is not handled here.
    suspend fun reportPlayer(entry: SocialPlayerEntry) {
        accessDatabase()
            .socialPlayerDao()
            .insertEntry(
                entry
                    .scrubToDefault()
                    .copy(
                        relationship = entry.relationship onRelationshipEvent NONE,
                    ),
            )
    }

    // TAG is the log tag used by every Log call in this class.
    companion object {
        const val TAG = "nf_socialDbManager"
    }
}
