/*
 * Declares the social repository contract: suspend calls that return NetflixResult values, Flow
 * methods that stream user lists, counts or SocialEntry lists, and plain getters.
 * OnlineVisibilitySetting is the type both fetchSettings reads and setVisibility writes.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.store.SocialEntry
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.SocialRequest
import com.netflix.games.social.ui.models.SocialUser
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.social.state.SocialState

interface SocialRepo {
    suspend fun check(key: String?): NetflixResult<SocialOperationResult>
    suspend fun fetchSettings(): NetflixResult<OnlineVisibilitySetting>
    suspend fun refresh(): NetflixResult<List<SocialUser>>
    suspend fun loadById(id: String): NetflixResult<SocialOperationResult>
    suspend fun loadAll(): NetflixResult<List<SocialUser>>
    suspend fun describeById(id: String): NetflixResult<SocialUser>
    /**
     * Unlike most calls here, returns a SocialState.Snapshot directly rather than one wrapped in a
     * NetflixResult.
     */
    suspend fun describe(): SocialState.Snapshot
    suspend fun setById(id: String): NetflixResult<SocialOperationResult>
    suspend fun fetchById(id: String): NetflixResult<SocialOperationResult>
    suspend fun setAll(): NetflixResult<List<SocialUser>>
    suspend fun setVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>
    suspend fun listEntries(): List<SocialEntry>
    suspend fun updateById(id: String): NetflixResult<SocialOperationResult>
    /**
     * Takes the same List of SocialEntry that listEntries returns and entriesFlow emits, and
     * returns nothing.
     */
    suspend fun updateAll(entries: List<SocialEntry>)
    suspend fun validateById(id: String): NetflixResult<SocialUser>
    suspend fun storeAll(): NetflixResult<List<SocialUser>>
    suspend fun storeById(id: String): NetflixResult<SocialOperationResult>
    suspend fun storeSet(policy: SocialRequest): NetflixResult<SocialOperationResult>
    /**
     * count and countFlow, and validityFlow below, give an Int rather than a list of users.
     */
    suspend fun count(): Int
    fun observeMetrics(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun countFlow(): kotlinx.coroutines.flow.Flow<Int>
    fun checkFlow(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun loadFlow(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun setFlow(): kotlinx.coroutines.flow.Flow<List<SocialUser>>
    fun validityFlow(): kotlinx.coroutines.flow.Flow<Int>
    fun entriesFlow(): kotlinx.coroutines.flow.Flow<List<SocialEntry>>
    /**
     * These three getters are not suspend functions, so they can be called outside a coroutine.
     */
    fun storedName(): String
    fun profile(): UserProfile
    fun visibility(): OnlineVisibilitySetting
}
