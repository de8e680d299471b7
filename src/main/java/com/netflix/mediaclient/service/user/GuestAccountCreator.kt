/*
 * Signs up a guest account on a background coroutine and then moves it through several steps:
 * switching MSL to the account, selecting the primary profile (unless test params skip it) and
 * setting a handle. Each outcome is reported to a signup step callback. createGuestAccount runs
 * the guest account request, maps the returned account fields and switches MSL to the account
 * through handleAccountDataFetchedLoginSuccess. Handle work in
 * fetchAndSetHandle runs only once the current profile is activated. A local finish function sends
 * every exit after a successful signup through GuestModeTelemetry.logGuestModeSetupEnd before
 * choosing onSuccess or onFail.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.HandleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.requests.GuestAccount.GuestAccountResult
import com.netflix.mediaclient.service.user.requests.GuestAccountCreator as GuestAccountRequest
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountHelper
import com.netflix.nfgsdk.internal.playeridentity.AutoHandleAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Creates a guest account, switches MSL to it, selects its primary profile and sets a handle.
 */
class GuestAccountCreator(
    userAgent: UserAgentImpl,
    msl: MslAgent,
    logger: ClLogger,
    private val loggingAgent: LoggingAgent
) : FlowBase(userAgent, msl, logger) {

    /**
     * Both flags are false on every early exit. handleSetSuccessful comes from the profile's
     * stored full handle, not from whether setHandle was called.
     */
    data class HandleOperationStatus(
        val handleFetchSuccessful: Boolean,
        val handleSetSuccessful: Boolean
    )

    /**
     * It tries the auto-handle agent's prefetched handle first and falls back to fetchHandle.
     * handleFetchSuccessful is true only when setHandle was actually called. If no agent is found,
     * both lookups give null and only the error log in the fallback branch runs.
     */
    private suspend fun fetchAndSetHandle(): HandleOperationStatus {
        var isFetchHandle = false
        // Handle Reservation Flow
        if (GuestModeTelemetry.shouldFailHandleSelection(context)) {
            Log.d(NGP_CREATE_GUEST_ACCOUNT, "skipping handle selection as per test params")
            return HandleOperationStatus(false, false)
        }
        Log.d(NGP_CREATE_GUEST_ACCOUNT, "setting handle using prefetched one")
        val prefetched = currentAgent()?.getSuggestedHandle()
        when {
            // The null check smart-casts prefetched, so prefetched.handle can be passed without
            // another null check.
            prefetched?.handle != null -> {
                userAgent.setHandle(prefetched.handle)
                isFetchHandle = true
            }
            else -> {
                Log.d(NGP_CREATE_GUEST_ACCOUNT, "couldn't use prefetched handled. .so fetching it")
                val fetched = currentAgent()?.fetchSuggestedHandle()
                when {
                    fetched?.handle == null ->
                        Log.e(NGP_CREATE_GUEST_ACCOUNT, "Dang!.. couldn't get handle to set - " + fetched?.errorMessage)
                    else -> {
                        // Only this fetched path passes the value returned by setHandle to
                        // onPutHandleResult; the prefetched path does not.
                        val setHandleResult = userAgent.setHandle(fetched.handle)
                        isFetchHandle = true
                        currentAgent()?.onPutHandleResult(setHandleResult)
                    }
                }
            }
        }
        /**
         * A missing current profile and an empty full handle both count as not set, because
         * isNullOrEmpty is true for null.
         */
        val isSetHandle = userAgent.currentProfile?.fullHandle.isNullOrEmpty().not()
        return HandleOperationStatus(handleFetchSuccessful = isFetchHandle, handleSetSuccessful = isSetHandle)
    }

    /**
     * The agent registry is looked up again on every call rather than cached. The result is null
     * if the platform property, the registry or the agent is absent.
     */
    private fun currentAgent(): AutoHandleAgent? =
        (NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry?.getAgent("GameFeaturesAgent") as GameFeaturesAgent?)
            ?.getAutoHandleAgent()

    private suspend fun getPrimary(guid: String) =
        ProfileSwitchWorkflow(userAgent, msl, loggingAgent).switchProfile(guid, null)

    /**
     * Returns at once. Results reach the callback later from an IO dispatcher thread.
     */
    fun createGuestAccount(callback: UserAgent.NgpSignupStepCallback) {
        // A userID should not exist yet
        userSession.userIdRegistry.getUserId()?.let {
            // Only a warning is logged; the flow goes on and the next line overwrites the existing
            // user ID.
            Log.w(NGP_CREATE_GUEST_ACCOUNT, "This should NOT happen, userID exist in MSL registry $it")
        }

        // Set a temporary profile ID during signup
        userSession.userIdRegistry.setUserToken(TEMP_PROFILE_ID)

        // The scope is created for each call and not kept, so nothing here can cancel the launched
        // job.
        CoroutineScope(Dispatchers.IO).launch {
            val request = GuestAccountRequest(userAgent.appContext, userAgent.graphQLClient(), userAgent.currentAppLanguage)
            when (val result = request.createAccount()) {
                is GuestAccountResult.Failure -> {
                    // A failed signup reports all three flags as false and passes the error and
                    // status straight to onStatus, without going through finish.
                    GuestModeTelemetry.logGuestModeSetupEnd(false, false, false, result.status)
                    callback.onFail(result.status, result.signupFlowState)
                    return@launch
                }
                is GuestAccountResult.Success -> {
                    // Declared locally so it can use result.signupFlowState. Every exit on the
                    // success path calls it, so the setup report always comes before the callback.
                    fun finish(accountSwitched: Boolean, handleOperationStatus: HandleOperationStatus, status: Status) {
                        GuestModeTelemetry.logGuestModeSetupEnd(
                            accountSwitched,
                            handleOperationStatus.handleFetchSuccessful,
                            handleOperationStatus.handleSetSuccessful,
                            status
                        )
                        // HANDLE_ONLY, PROFILE_NOT_READY and PROFILE_NOT_ACTIVATED all go to
                        // onSuccess with the signup flow state. Any other status, such as
                        // MISSING_ACCOUNT_DATA or SWITCH_FAILED, goes to onFail.
                        if (status == HandleStatus.HANDLE_ONLY) {
                            callback.onSuccess(result.signupFlowState)
                        } else if (status == HandleStatus.PROFILE_NOT_READY || status == HandleStatus.PROFILE_NOT_ACTIVATED) {
                            callback.onSuccess(result.signupFlowState)
                        } else {
                            callback.onFail(status, result.signupFlowState)
                        }
                    }

                    // Null account data gives a null account, which is handled by the
                    // MISSING_ACCOUNT_DATA exit below.
                    val account = result.accountFields?.let { accountFields -> AccountHelper.toAccountData(accountFields) }
                    if (account == null) {
                        Log.d(NGP_CREATE_GUEST_ACCOUNT, "missing account data signupFlowSate ${result.signupFlowState}")
                        finish(false, HandleOperationStatus(false, false), HandleStatus.MISSING_ACCOUNT_DATA)
                        return@launch
                    }

                    val accountConfirm = handleAccountDataFetchedLoginSuccess(account)
                    if (accountConfirm.isSuccess().not()) {
                        Log.e(NGP_CREATE_GUEST_ACCOUNT, "${logTag()} could not switch msl to profile ! mslResultStatus: $accountConfirm")
                        finish(false, HandleOperationStatus(false, false), HandleStatus.SWITCH_FAILED)
                        return@launch
                    }

                    Log.d(NGP_CREATE_GUEST_ACCOUNT, "${logTag()} accountConfirm in success!")
                    // Selection is skipped when the profile or its GUID is null. The result of
                    // getPrimary is ignored, so its effect shows only through
                    // isCurrentProfileActivated below.
                    account.primaryProfile()?.profileGuid?.let { primaryGuid ->
                        when {
                            GuestModeTelemetry.shouldFailProfileSelection(context) ->
                                Log.d(NGP_CREATE_GUEST_ACCOUNT, "skipping selecting primary profile ")
                            else -> {
                                Log.d(NGP_CREATE_GUEST_ACCOUNT, "selecting primary profile ")
                                getPrimary(primaryGuid)
                            }
                        }
                    }

                    val isProfileActivated = userAgent.isCurrentProfileActivated
                    when {
                        // An unactivated profile ends the flow before any handle work, reporting
                        // accountSwitched true with both handle flags false.
                        !isProfileActivated -> finish(true, HandleOperationStatus(false, false), HandleStatus.PROFILE_NOT_ACTIVATED)
                        else -> {
                            val handleOperationStatus = fetchAndSetHandle()
                            // Readiness is checked after the handle step. A ready profile
                            // therefore yields HANDLE_ONLY even if no handle was fetched; that
                            // failure appears only in the report.
                            finish(true, handleOperationStatus, when {
                                !userAgent.isProfileReadyToUse -> HandleStatus.PROFILE_NOT_READY
                                else -> HandleStatus.HANDLE_ONLY
                            })
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        private const val NGP_CREATE_GUEST_ACCOUNT = "nf_createGuestAccount"
    }
}
