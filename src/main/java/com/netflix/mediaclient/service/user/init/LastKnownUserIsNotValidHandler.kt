/*
 * Tries to restore a last-known user whom MSL no longer recognizes, using stored recovery data. If
 * that data matches the given userId, it fetches account data in a coroutine. Back on the main
 * dispatcher, it updates the user, identity and profile selection, refreshes SSO and finishes
 * initialization. Missing or mismatched data, or a failed fetch, clears user state and reports
 * LOGGED_OUT.
 */
package com.netflix.mediaclient.service.user.init

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.ProfileSelectionReason
import com.netflix.mediaclient.service.user.account.AccountDataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LastKnownUserIsNotValidHandler(service: com.netflix.mediaclient.service.AgentContext, private val userId: String) : UserInitHandler(service) {

    override fun doInitialize() {
        Log.d(TAG, "User is NOT know to MSL, check if re-authorization data exist!")

        val recoveryData = mslAgent().recoveryData()

        // Recovery runs only when the stored data belongs to this same user. For example, recovery
        // data for another user ID falls through to the logout branch.
        if (recoveryData != null && userId == recoveryData.userId) {
            Log.d(TAG, "recoverUserWithMslAuthData:: recover user state with msl auth data")

            launch {
                // authData is used only for its class name in the log messages below.
                val authData = com.netflix.msl.i.toString(recoveryData.identity, recoveryData.credential)
                val fetcher = AccountDataFetcher(userAgent().graphQLClient())
                val result = fetcher.fetch()
                // Account state is read and changed on the main dispatcher, only after the fetch
                // completes.
                withContext(Dispatchers.Main) {
                    val accountState = userAgent().holder
                    if (result.statusCode == StatusCode.OK) {
                        Log.d(TAG, "User recovery success using ${authData.javaClass.simpleName}")
                        val accountData = result.accountData
                        accountState.saveUser(accountData?.account)
                        accountState.userIdRegistry.setUserToken(recoveryData.userId)
                        // The profile is re-selected by userId only when a current profile already
                        // exists.
                        if (accountState.currentProfile != null) {
                            accountState.setCurrentProfile(userId, ProfileSelectionReason.restoreProfile)
                        }
                        userAgent().ssoManager().loadSsoToken()
                        this@LastKnownUserIsNotValidHandler.finishInitialization()
                    } else {
                        Log.e(TAG, "Failed to refresh credentials using ${authData.javaClass.simpleName}")
                        // Both failure paths clear the user state before reporting LOGGED_OUT to
                        // the init callback.
                        userAgent().resetState()
                        initCallback().onInitialized(CommonStatus.LOGGED_OUT)
                    }
                }
            }
        } else {
            Log.debugFormat(TAG, "Restore data not found for %s, leave user in logout state", userId)
            userAgent().resetState()
            initCallback().onInitialized(CommonStatus.LOGGED_OUT)
        }
    }

    companion object {
        private const val TAG = "nf_userAgent_init_LastKnownUserIsNoyValid"
    }
}
