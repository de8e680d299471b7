/*
 * Fetches account data through the user agent's request agent and, on success, copies the returned
 * profiles and user into the account state manager, logging with the manager's log prefix.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.account.AccountDataFetcher

class UserAgentHolder(private val userAgent: UserAgentImpl) {

    /**
     * Returns the fetch result whatever its status. When the status is not OK, the state manager's
     * failure handling runs only if skipFailureHandling is false, so a caller can pass true and
     * handle the failure itself.
     */
    private suspend fun refreshProfileList(skipFailureHandling: Boolean): UserAgent.AccountDataResult {
        userAgent.context().applicationContext
        val logPrefix = userAgent.accountStateManager().logPrefix()

        Log.d(TAG, "$logPrefix refreshProfileList:: initialize user agent on response")

        val fetcher = AccountDataFetcher(userAgent.requestAgent())
        val result = fetcher.fetch()
        if (result.statusCode() == StatusCode.OK) {
            Log.d(TAG, "Account data fetched for profile list refresh: ${result.accountData()}")
            // Profiles are updated before the user, and both come from the same fetched account
            // data.
            userAgent.accountStateManager().updateProfiles(result.accountData()!!.profiles())
            userAgent.accountStateManager().updateUser(result.accountData().user())
            Log.i(TAG, "%s Profile list refreshed...", logPrefix)
        } else {
            Log.e(TAG, "%s Profile list refreshed failed...", logPrefix)
            if (!skipFailureHandling) {
                userAgent.accountStateManager().handleRefreshFailure()
            }
        }

        return result
    }

    companion object {
        private const val TAG = "nf_userAgent_FlowRefreshProfiles"
    }
}
