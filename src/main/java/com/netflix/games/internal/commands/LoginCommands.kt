/*
 * Listens for four headless command intents, runs login, logout, profile switch or guest signup
 * through the platform's UserAgent, and reports each outcome as a matching completion broadcast
 * that carries the caller's requestId. onCommand passes every matching intent to handleCommand,
 * which branches on the intent's action. For login, an AccessGainedListener is registered with the
 * access API and polled until access is gained or ten seconds pass, so the reported ucid comes
 * from the access event rather than from the login result. Guest creation reports from its
 * callback instead of inline.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.ProfileIconSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Headless commands for login, logout, profile switch and guest account creation.
 */
object LoginCommands : CommandHandler("nf_LoginCommands") {
    /**
     * Command actions; each one is paired with exactly one completion broadcast below.
     */
    private const val LOGIN_COMMAND = "com.netflixgames.HEADLESS_LOGIN"
    private const val LOGOUT_COMMAND = "com.netflixgames.HEADLESS_LOGOUT"
    private const val PROFILE_SWITCH_COMMAND = "com.netflixgames.HEADLESS_PROFILE_SWITCH"
    private const val CREATE_GUEST_ACCOUNT = "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT"

    /**
     * Completion actions; each broadcast copies the command's requestId extra, which is null if
     * the command had none.
     */
    private const val LOGIN_BROADCAST = "com.netflixgames.HEADLESS_LOGIN_COMPLETE"
    private const val LOGOUT_BROADCAST = "com.netflixgames.HEADLESS_LOGOUT_COMPLETE"
    private const val PROFILE_SWITCH_BROADCAST = "com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE"
    private const val CREATE_GUEST_ACCOUNT_BROADCAST = "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE"

    /**
     * Builds one filter per action, so each filter matches a single command.
     */
    override fun commandFilters(): List<IntentFilter> = listOf(
            LOGIN_COMMAND,
            LOGOUT_COMMAND,
            PROFILE_SWITCH_COMMAND,
            CREATE_GUEST_ACCOUNT
    ).map(::IntentFilter)

    override suspend fun onCommand(context: Context, platform: NetflixPlatform, intent: Intent) {
        handleCommand(context, intent, platform)
    }

    /**
     * Attempts to login the given user and awaits access gained.
     * @param userAgent: The User Agent.
     * @param username: User email.
     * @param password: User password.
     * @return Player ID upon successful operation, null if not.
     */
    private suspend fun loginUser(
        userAgent: UserAgent, username: String, password: String
    ): String? {
        // A fresh listener is made for each call, and the returned id is read from it rather than
        // from loginResult.
        val accessListener = AccessGainedListener()

        // The listener is registered before loginUser runs, so an access-gained event raised
        // during login is not missed.
        NetflixGames.getInstance().accessApi.registerEventHandler(accessListener)
        try {
            val loginParams: LoginParams = LoginParams.NativeLoginParams(
                username,
                password,
                profileIconSize = ProfileIconSize.SIZE_64,
            )

            val loginResult = userAgent.loginUser(loginParams)
            if (loginResult.status.isSucceeded()) {
                Log.d(logTag(), "Headless login user complete with ${loginResult.status}")
                Log.d(logTag(), "Waiting for player access gained...")
                try {
                    // Polls every 100 ms, so there are at most about 100 checks before the timeout
                    // throws. The catch only logs the timeout, so control still reaches the
                    // return, which yields null unless the event arrived.
                    withTimeout(10000L) {
                        while (!accessListener.accessGained) {
                            delay(100L)
                        }

                        Log.d(
                            logTag(),
                            "Player access gained with playerId ${accessListener.playerId}"
                        )
                    }
                } catch (e: Exception) {
                    Log.e(
                        logTag(), e, "Timed out after 10000 " +
                                "milliseconds waiting for player access gained"
                    )
                }
            }
        } finally {
            // This runs in finally, so the handler is removed even when login throws or the
            // coroutine is cancelled.
            NetflixGames.getInstance().accessApi.unregisterEventHandler(accessListener)
        }

        // Returns null when login fails, the wait times out, or the access event had no current
        // player.
        return accessListener.playerId
    }

    private suspend fun handleCommand(
        context: Context,
        intent: Intent,
        platform: NetflixPlatform
    ) {
        val requestId = intent.getStringExtra("requestId")
        // requireNotNull throws if no UserAgent is registered, so no broadcast is sent in that
        // case.
        val userAgent = requireNotNull(platform.getAgentRepository().getAgent(UserAgent::class.java))

        // An intent without an action returns silently and sends no broadcast.
        when (intent.action ?: return) {
            LOGIN_COMMAND -> {
                // The !! operator throws when the email or password extra is missing, so no
                // completion broadcast is sent.
                val username: String = intent.getStringExtra("email")!!
                val password: String = intent.getStringExtra("password")!!

                val ucid: String? = loginUser(userAgent, username, password)
                // Success depends only on having a player id. A login whose access event misses
                // the 10000 ms window is therefore reported as failed.
                val success = ucid != null
                Log.d(logTag(), "Headless login success: $success, sending broadcast")

                val broadcast = Intent(LOGIN_BROADCAST).apply {
                    putExtra("success", success)
                    putExtra("requestId", requestId)
                    putExtra("ucid", ucid)
                }
                context.sendBroadcast(broadcast)
            }

            LOGOUT_COMMAND -> {
                // The logout broadcast has no success flag, and the status is only logged.
                val status = userAgent.logoutUser()
                Log.d(logTag(), "Headless logout ended with $status")

                val broadcast = Intent(LOGOUT_BROADCAST).apply {
                    putExtra("requestId", requestId)
                }
                context.sendBroadcast(broadcast)
            }

            PROFILE_SWITCH_COMMAND -> {
                val profileGuid: String? = intent.getStringExtra("profileGuid")
                val profilePin: String? = intent.getStringExtra("profilePin")
                val profileResponse = userAgent.selectProfile(profileGuid, profilePin)

                val result = Intent(PROFILE_SWITCH_BROADCAST).apply {
                    // Success is true only for StatusCode.OK. The ucid is null when the response
                    // has no profile.
                    putExtra("success", profileResponse.status.getStatusCode() == StatusCode.OK)
                    putExtra("requestId", requestId)
                    putExtra("ucid", profileResponse.profile?.ucid)
                }
                context.sendBroadcast(result)
            }

            CREATE_GUEST_ACCOUNT -> {
                // This returns once signup starts; the broadcast is sent from whichever callback
                // fires later.
                userAgent.signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
                    override fun onFail(status: Status, state: SignupFlowState?) {
                        Log.d(logTag(), "Headless guest creation failed")

                        val result = Intent(CREATE_GUEST_ACCOUNT_BROADCAST).apply {
                            putExtra("success", false)
                            putExtra("requestId", requestId)
                        }
                        context.sendBroadcast(result)
                    }

                    override fun onSuccess(metadata: SignupFlowState?) {
                        Log.d(logTag(), "Headless guest creation complete")

                        val result = Intent(CREATE_GUEST_ACCOUNT_BROADCAST).apply {
                            putExtra("success", true)
                            putExtra("requestId", requestId)
                            // The ucid is read from the user agent's current player when the
                            // callback runs, not from the signup metadata.
                            putExtra("ucid", userAgent.currentPlayerId)
                        }
                        context.sendBroadcast(result)
                    }
                })
            }
        }
    }

    /**
     * Both fields are volatile so that writes made in the event callback are visible to the
     * polling loop in loginUser. Each later ACCESS_GAINED event overwrites playerId.
     */
    class AccessGainedListener : EventHandler {
        @Volatile
        var accessGained = false
            private set
        @Volatile
        var playerId: String? = null
            private set

        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            if (event.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
                // playerId is written before accessGained. Once the poll sees accessGained set, it
                // also sees this playerId.
                playerId = event.current?.playerId
                accessGained = true
            }
        }

        /**
         * Transfer and UI visibility events have no effect on the login wait.
         */
        override fun onPlayerTransfer(info: PlayerTransferInfo) {}

        override fun onNetflixUiHidden() {}

        override fun onNetflixUiShown() {}
    }
}
