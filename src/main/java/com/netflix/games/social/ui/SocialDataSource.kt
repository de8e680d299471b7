/*
 * Declares the contract for a social data source. Each suspend call returns a single
 * NetflixResult. The Flow methods emit lists of SocialUser over time for callers to collect.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.store.SocialEntry
import com.netflix.games.social.ui.models.SocialRequest
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd
import kotlinx.coroutines.flow.Flow

interface SocialDataSource {
    fun collectorName(): SocialRemoveFriendEnd
    fun storedName(): String
    /**
     * The key is nullable here and in validate, assign, matches, compare and loadMetric, so
     * implementations must accept null. The id-based calls take a non-null String.
     */
    suspend fun check(key: String?): NetflixResult<SocialOperationResult>
    suspend fun validate(key: String?): NetflixResult<SocialUser>
    suspend fun assign(key: String?): NetflixResult<SocialOperationResult>
    fun metricsFlow(): Flow<List<SocialUser>>
    fun validityFlow(): Flow<List<SocialUser>>
    fun assignFlow(): Flow<List<SocialUser>>
    suspend fun fetchByEnd(target: SocialRemoveFriendEnd): NetflixResult<SocialOperationResult>
    suspend fun fetchById(id: String): NetflixResult<SocialOperationResult>
    suspend fun fetchAll(): NetflixResult<List<SocialUser>>
    suspend fun matches(key: String?): NetflixResult<SocialOperationResult>
    suspend fun compare(key: String?): NetflixResult<SocialOperationResult>
    suspend fun compareAll(): NetflixResult<List<SocialUser>>
    suspend fun storeAll(): NetflixResult<List<SocialUser>>
    suspend fun loadMetric(key: String?): NetflixResult<SocialUser>
    suspend fun loadById(id: String): NetflixResult<SocialOperationResult>
    suspend fun loadSet(metrics: SocialRequest): NetflixResult<SocialOperationResult>
    suspend fun loadAll(): NetflixResult<List<SocialUser>>
    /**
     * Returns the SocialRemoveFriendEnd type that collectorName yields and fetchByEnd accepts.
     */
    suspend fun assignAll(): NetflixResult<SocialRemoveFriendEnd>
    /**
     * Returns nothing, so unlike the other suspend calls it gives the caller no NetflixResult to
     * inspect.
     */
    suspend fun storeItems(items: List<SocialEntry>)
    fun matchFlow(): Flow<List<SocialUser>>

    companion object
}
