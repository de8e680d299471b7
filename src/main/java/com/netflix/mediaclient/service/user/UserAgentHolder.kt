/*
 * Fetches account data through the user agent's GraphQL client and, on success, copies the returned
 * profiles and user into the user agent's account state (its UserManager).
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.account.AccountDataFetcher

class UserAgentHolder(private val userAgent: UserAgentImpl) {

    /**
     * Returns the fetch result whatever its status. When the status is not OK, the failure is
     * only logged when skipFailureHandling is false, so a caller can pass true and handle the
     * failure itself.
     */
    suspend fun refreshProfileList(skipFailureHandling: Boolean): UserAgent.RefreshAccountResult {
        val accountState = userAgent.holder

        Log.d(TAG, "refreshProfileList:: initialize user agent on response")

        val fetcher = AccountDataFetcher(userAgent.graphQLClient())
        val result = fetcher.fetch()
        if (result.statusCode == StatusCode.OK) {
            Log.d(TAG, "Account data fetched for profile list refresh: ${result.accountData}")
            // Profiles are updated before the user, and both come from the same fetched account
            // data.
            accountState.onUserProfilesUpdated(result.accountData!!.userProfiles)
            accountState.saveUser(result.accountData.account)
            Log.i(TAG, "Profile list refreshed...")
        } else if (!skipFailureHandling) {
            Log.e(TAG, "Profile list refreshed failed... ${result.statusCode}")
        }

        return result
    }

    companion object {
        private const val TAG = "nf_userAgent_FlowRefreshProfiles"
    }
}
