/*
 * Wraps the platform's GameUserManager as an AuthRepository, turning each login, sign-up, profile
 * and logout call into a result object and returning NOT_INITIALIZED when no manager can be
 * obtained. Every call first goes through waitForGameUserManager, which waits for the manager once
 * and caches it in a field. Sign-up steps that return a flow state store it through remember in
 * SdkLastSignupFlowState. withFlowKey reads that flow key for the next step, so registration
 * config or login must run before submit or confirm steps. A cold callback flow reports the
 * logged-in state from listener events.
 */
package com.netflix.mediaclient.ui.auth

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Goes through the platform's GameUserManager for every step. Every sign-up flow state that comes back is remembered in SdkLastSignupFlowState,
 * whose flow key the next step continues.
 */
class SdkAuthRepository
    :
    AuthRepository
{
    // Cached manager. It is filled by the first successful waitForGameUserManager and never
    // cleared, so later calls skip the wait.
    private var gameUserManager: GameUserManager? = null

    // Each call returns the same Flow instance. callbackFlow is cold, so each collector still
    // registers its own listener.
    override fun loggedInsStatusFlow(): Flow<Boolean> =
        loggedInFlowLazy.value

    private val loggedInFlowLazy = lazy {
        createLoggedInFlow(this@SdkAuthRepository)
    }

    // Returns the cached manager if there is one; otherwise it suspends until the platform
    // provides one. A null result is not cached, so the next call waits again.
    suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) return gameUserManager

        gameUserManager =
            NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(
                logTag,
                logPrefix
            )
        }
        return gameUserManager
    }

    override suspend fun fetchLoginConfig():
        AuthRepository.FetchLoginConfigResult
    {
        // The config is only re-wrapped; no flow state is remembered here, unlike in
        // fetchRegistrationConfig.
        val gameUserManager = waitForGameUserManager()
            ?: return AuthRepository.FetchLoginConfigResult(CommonStatus.NOT_INITIALIZED, null)
        val loginConfigResult = gameUserManager.fetchLoginConfig()
        return AuthRepository.FetchLoginConfigResult(
            loginConfigResult.status,
            loginConfigResult.response
        )
    }

    override suspend fun fetchRegistrationConfig(): AuthRepository.FetchRegistrationConfigResult {
        val gameUserManager = waitForGameUserManager()
            ?: return AuthRepository.FetchRegistrationConfigResult(CommonStatus.NOT_INITIALIZED, null)
        val result = gameUserManager.fetchRegistrationConfig()
        // The flow state from sign-up init becomes the starting flow key for
        // signupRegistrationSubmit and the other withFlowKey steps. A null state leaves the
        // previous one in place.
        remember(result.response?.ngpSignupInit?.signupFlowState)
        return AuthRepository.FetchRegistrationConfigResult(result.status, result.response)
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val gameUserManager = waitForGameUserManager() ?: return ProfilesResult(
            CommonStatus.NOT_INITIALIZED,
            emptyList(),
            null
        )
        // profiles() is copied with toList, so the result does not change if the manager's
        // collection later changes.
        return ProfilesResult(
            CommonStatus.OK,
            gameUserManager.profiles().toList(),
            gameUserManager.currentProfile()
        )
    }

    override suspend fun login(
        loginParams: LoginParams
    ): StatusWithFlowState {
        val gameUserManager = waitForGameUserManager()
            ?: return StatusWithFlowState(CommonStatus.NOT_INITIALIZED, null)
        val result = gameUserManager.login(loginParams)
        // A login can return a sign-up flow state, for example when sign-up must continue. It is
        // kept so the next step can use its key.
        remember(result.flowState)
        return StatusWithFlowState(result.status, result.flowState)
    }

    override suspend fun signupRegistrationSubmit(
        email: String,
        fields: NGPSignupRegistrationInputFields
    ): AuthRepository.RegistrationResult {
        // The flow key is not passed in; it comes from the last remembered flow state. The
        // caller's fields are echoed back in the result.
        val result = withFlowKey { gameUserManager, flowKey -> gameUserManager.signupRegistrationSubmit(flowKey, fields) }
        return AuthRepository.RegistrationResult(
            result.status,
            fields,
            result.flowState
        )
    }

    override suspend fun signupGuest2RegisteredGuest(
        email: String,
        fields: NGPSignupRegistrationInputFields
    ): AuthRepository.RegistrationResult {
        val result = withFlowKey { gameUserManager, flowKey -> gameUserManager.signupGuest2RegisteredGuest(flowKey, fields) }
        return AuthRepository.RegistrationResult(
            result.status,
            fields,
            result.flowState
        )
    }

    override suspend fun signupAccountConfirm(
        email: String,
        fields: NGPSignupAccountConfirmInputFields
    ): StatusWithFlowState {
        // Returns NOT_INITIALIZED without a manager and INTERNAL_ERROR without a remembered flow
        // state, before any request is made.
        return withFlowKey { gameUserManager, flowKey -> gameUserManager.signupAccountConfirm(flowKey, fields) }
    }

    override suspend fun signupReturningAccountContinue(flowKey: String): StatusWithFlowState {
        // Unlike withFlowKey, this uses the caller's key, so it works without a remembered state.
        // A null from either the manager lookup or the call yields NOT_INITIALIZED.
        val result = waitForGameUserManager()?.signupReturningAccountContinue(flowKey)
            ?: return StatusWithFlowState(CommonStatus.NOT_INITIALIZED, null)
        remember(result.flowState)
        return result
    }

    /**
     * Runs a sign-up step with the flow key of the last flow state; without a platform or a flow
     * state the step is not sent.
     */
    private suspend fun withFlowKey(
        step: suspend (GameUserManager, String) -> StatusWithFlowState
    ): StatusWithFlowState {
        // The manager is checked first, so a missing platform reports NOT_INITIALIZED even when no
        // flow state exists either.
        val gameUserManager = waitForGameUserManager()
            ?: return StatusWithFlowState(CommonStatus.NOT_INITIALIZED, null)
        // With no remembered state, for example before fetchRegistrationConfig or login has
        // returned one, the step is reported as INTERNAL_ERROR.
        val flowKey = SdkLastSignupFlowState.getLastSignupFlowState()?.flowKey
            ?: return StatusWithFlowState(CommonStatus.INTERNAL_ERROR, null)
        val result = step(gameUserManager, flowKey)
        // A step that returns no flow state leaves the older key in place for the next step.
        remember(result.flowState)
        return result
    }

    // Reads the shared store directly and needs no manager.
    override fun fetchLastSignupFlowState(): SignupFlowState? =
        SdkLastSignupFlowState.getLastSignupFlowState()

    /**
     * The user agent sets this preference when it ends a game trial instead of logging out.
     */
    override fun isEndOfTrial(context: Context): Boolean =
        PreferenceUtils.getBoolean(context, END_OF_TRIAL_KEY)

    // Sets the flag to false rather than removing it, so isEndOfTrial reports false afterwards.
    override fun endOfTrialAccepted(context: Context) {
        PreferenceUtils.putBoolean(context, END_OF_TRIAL_KEY, false)
    }

    // The logged-in flow emits false only if this status succeeds.
    override suspend fun logout(): Status =
        waitForGameUserManager()?.logout() ?: CommonStatus.NOT_INITIALIZED

    // Reads the cached field without waiting, so this is false until some suspend call has
    // obtained the manager.
    override fun shouldShowAccountTransfer(): Boolean =
        gameUserManager?.guestAccountData != null

    override suspend fun getUserType(): UserType? =
        waitForGameUserManager()?.userType

    override suspend fun refreshProfiles(): Status {
        val gameUserManager = waitForGameUserManager()
            ?: return CommonStatus.NOT_INITIALIZED
        return gameUserManager.refreshProfiles()
    }

    override suspend fun selectProfile(
        profileId: String,
        profileName: String
    ): SelectProfileResult {
        // The name is passed through together with the id; only the status and profile of the
        // manager's result are returned.
        val gameUserManager = waitForGameUserManager()
            ?: return SelectProfileResult(CommonStatus.NOT_INITIALIZED, null)
        val selectProfileResult =
            gameUserManager.selectProfile(profileId, profileName)
        return SelectProfileResult(
            selectProfileResult.status,
            selectProfileResult.profile
        )
    }

    /** Keeps a returned flow state as the last one, and hands it on. */
    private fun remember(flowState: SignupFlowState?): SignupFlowState? =
        flowState?.also { SdkLastSignupFlowState.setLastSignupFlowState(it) }

    companion object {
        /**
         * Preference key shared by isEndOfTrial and endOfTrialAccepted.
         */
        private const val END_OF_TRIAL_KEY = "nf_user_end_of_trial"
        private val logTag = decode("")
        private val logPrefix = decode("")

        /**
         * Emits true or false on each login completion, depending on whether it succeeded, and
         * false on each successful logout. A failed logout emits nothing. There is no initial
         * value; emissions start with the next event.
         */
        private fun createLoggedInFlow(
            authRepository: SdkAuthRepository
        ): Flow<Boolean> =
            callbackFlow {
                val gameAuthCallback =
                    object :
                        GameUserManager
                            .UserStateAdapter()
                    {
                        override fun onLoginComplete(
                            status: Status,
                            profileId: String?,
                            name: String?,
                            flowState: SignupFlowState?
                        ) {
                            super.onLoginComplete(status, profileId, name, flowState)
                            // trySend does not suspend inside the listener; its result is ignored.
                            trySend(status.succeeded())
                        }

                        override fun onLogoutComplete(
                            status: Status,
                            message: String?
                        ) {
                            super.onLogoutComplete(status, message)
                            if (status.succeeded()) {
                                trySend(false)
                            }
                        }
                    }

                // Waiting happens inside the producer, so collecting suspends nothing on the
                // caller's side. If no manager comes, no listener is added and the flow stays
                // silent until cancelled.
                val gameUserManager = authRepository.waitForGameUserManager()

                gameUserManager?.addListener(gameAuthCallback)

                // Detach the callback once the collector goes away
                awaitClose {
                    unregisterCallback(
                        gameUserManager,
                        gameAuthCallback
                    )
                }
            }

        private fun unregisterCallback(
            gameUserManager: GameUserManager?,
            listener: GameUserManager.UserStateListener
        ) {
            // Logs whether a manager was present when the collector went away.
            Log.error(
                logTag,
                StringBuilder(logPrefix).append(
                    gameUserManager != null
                ).toString()
            )
            gameUserManager?.removeListener(listener)
        }

        /** The name the view model factory and flow collector read strings by. */
        fun decodeString(s: String): String = decode(s)

        /**
         * Key table built on the first decode call and reused by all later calls.
         */
        private var xorKeyTable: CharArray? = null

        // XOR-decodes an obfuscated string against a lazily generated key table
        @JvmStatic
        fun decode(s: String): String {
            // i2 walks the table index; k carries the running key state from one entry to the
            // next.
            var i2 = 0
            var k = 3
            var xorKeys = xorKeyTable
            if (xorKeys == null) {
                xorKeys = CharArray(32767)
                while (i2 < 32767) {
                    // k starts non-negative and every term stays non-negative, so each entry lies
                    // in 0 to 62.
                    k = ((k + (k xor i2)) + 56) % 63
                    xorKeys[i2] = k.toChar()
                    i2 += 1
                }
                xorKeyTable = xorKeys
            }
            // Each output char is the input char XORed with the key at the same index. Input must
            // be at most 32767 chars, the table size, and empty input gives an empty result.
            val enc = CharArray(s.length)
            val value = s.toCharArray()
            for (i in value.indices) {
                enc[i] = (value[i].code xor xorKeys[i].code).toChar()
            }
            return String(enc)
        }
    }
}
