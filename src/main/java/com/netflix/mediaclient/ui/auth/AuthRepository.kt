package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.flow.Flow

/**
 * The repository for handling authentication tasks:
 *  - loading login config
 *  - handling login
 *  - retrieving profile data
 */
interface AuthRepository {
    /**
     * Emits whether the user is logged in.
     */
    fun loggedInsStatusFlow(): Flow<Boolean>

    /**
     * The entry point to the authentication stage.
     */
    suspend fun fetchLoginConfig(): FetchLoginConfigResult

    data class FetchLoginConfigResult(
        val status: Status,
        val config: NgpLoginConfigurationQuery.Data?
    )

    /** Performs a login with the provided credentials. */
    suspend fun login(loginParams: LoginParams): Status

    /**
     * Returns a list of profiles for the account.
     */
    suspend fun getProfilesList(): ProfilesResult

    /**
     * Tries to select a profile for the current session.
     */
    suspend fun selectProfile(
        profileId: String,
        profileToken: String
    ): SelectProfileResult

    /**
     * Refreshes profiles data.
     */
    suspend fun refreshProfiles(): Status
}
