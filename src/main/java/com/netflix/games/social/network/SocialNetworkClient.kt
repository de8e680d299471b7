/*
 * Implements StatefulSystemMetricsCollector by forwarding each call to a one-shot request object
 * built around the shared CreatePlayer client. That client is the only state. setClient must be
 * called before any request, and until then every method returns error -2 with a null message
 * without doing any network work. Each call builds a fresh request object and runs execute once,
 * so requests share nothing but the client. Only getPlayer moves its work to Dispatchers.IO; the
 * others run on the caller's coroutine context.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.CreatePlayer
import com.netflix.nfgsdk.internal.graphql.data.EntriesQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SocialNetworkClient : StatefulSystemMetricsCollector {
    // Every request fails with -2 until a client has been set
    private var client: CreatePlayer? = null
    /**
     * Only the first client is kept: once one is set, later calls are ignored, so the client
     * cannot be replaced.
     */
    override fun setClient(client: CreatePlayer) {
        if (this.client == null)
            this.client = client
    }

    override suspend fun getPlayerList(id: String, key: String, value: String): NetflixResult<List<SystemMetrics>> {
        // Copying the field into a local gives a non-null value to hand to the request; the same
        // guard opens every method below.
        val p = client ?: return NetflixResult.withError(-2, null)
        return PlayerListRequest(p, id, key, value).execute()
    }

    override suspend fun getPlayersById(id: String): NetflixResult<List<SystemMetrics>> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return CompositeMetrics(p, id).execute()
    }

    override suspend fun getPlayersByKey(key: String): NetflixResult<List<SystemMetrics>> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return PlayersByKeyRequest(p, key).execute()
    }

    override suspend fun getPlayersByValue(value: String): NetflixResult<List<SystemMetrics>> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return PlayersByValueRequest(p, value).execute()
    }

    override suspend fun getPlayersByIdAndKey(id: String, key: String): NetflixResult<List<SystemMetrics>> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return PlayersByIdAndKeyRequest(p, id, key).execute()
    }

    /**
     * Unlike the other methods, this runs execute on Dispatchers.IO instead of the caller's
     * dispatcher.
     */
    override suspend fun getPlayer(id: String, key: String): NetflixResult<SystemMetrics> {
        val p = client ?: return NetflixResult.withError(-2, null)
        val request = PlayerRequest(p, id, key)
        return withContext(Dispatchers.IO) { request.execute() }
    }

    override suspend fun getPlayerByHandle(contextId: String, handle: String): NetflixResult<SystemMetrics> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return PlayerByHandleRequest(p, contextId, handle).execute()
    }

    override suspend fun getEntries(): NetflixResult<List<EntriesQuery.Entry>> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return EntriesRequest(p).execute()
    }

    /**
     * The entry list is handed to the request as given, and the request's result is returned
     * unchanged.
     */
    override suspend fun fetchPlayerEntries(entries: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return PlayerEntriesRequest(p, entries).execute()
    }

    override suspend fun updatePlayerEntries(entries: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        val p = client ?: return NetflixResult.withError(-2, null)
        return PlayerEntriesUpdateRequest(p, entries).execute()
    }
}
