/*
 * Turns user-agent lifecycle callbacks into access metrics and side effects on the wrapped
 * AccessServiceImpl. Login and logout refresh the crash reporter's player id, then emit
 * AccessMetrics from a coroutine launched on the service, so the callback returns before emission.
 * Logout and profile-change-start clear the Netflix menus, logging failures instead of throwing.
 * The remaining callbacks only log, await state or hand off to the service.
 */
package com.netflix.games.player.access

import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.user.SimpleUserAgentListener
import com.netflix.mediaclient.service.user.UserAgent

import kotlinx.coroutines.launch

/**
 * Class should be used by access service, to listen for certain events and emit access metrics
 */
class MetricsListener(private val service: AccessServiceImpl) : SimpleUserAgentListener() {

    override fun onLogin() {
        CrashReporter.getInstance().setPlayerId(service.playerState.currentPlayerId)
        // State is computed before launching, so the metrics reflect the user state at callback
        // time; e.g. SignedInAwaitTos gives SHOW_REGISTRATION_SCREEN, and any unlisted state falls
        // to SHOW_LOGIN_SCREEN.
        val state = when (service.playerState.userState) {
            UserAgent.UserState.SignedIn -> AccessState.PLAYER_ACCESS_OK
            UserAgent.UserState.SignedInForceSelectProfile -> AccessState.SHOW_PROFILE_GATE
            UserAgent.UserState.SignedInAwaitTos -> AccessState.SHOW_REGISTRATION_SCREEN
            UserAgent.UserState.SignedInAwaitFinishSignup -> AccessState.SHOW_COPY_LINK
            else -> AccessState.SHOW_LOGIN_SCREEN
        }
        service.launch {
            val metrics = AccessMetrics(state, CommonStatus.OK, null, null)
            service.emitMetrics(metrics, "onLogin")
        }
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        CrashReporter.getInstance().setPlayerId(service.playerState.currentPlayerId)
        // Any Throwable from menu clearing is swallowed so that the metrics emission below still
        // runs.
        try {
            service.netflixMenus.menuManager.clearAndResetAllNetflixMenus()
        } catch (ignored: Throwable) {
            Log.error("nf_AccessServiceImpl", ignored, "Failed hideNetflixMenu!")
        }

        service.launch {
            // Logout always reports SHOW_LOGIN_SCREEN with OK status, carrying the logout reason's
            // description in the third field.
            val metrics = AccessMetrics(AccessState.SHOW_LOGIN_SCREEN, CommonStatus.OK, reason.description, null)
            service.emitMetrics(metrics, "onLogout")
            // Runs in the same coroutine after emitMetrics, so the state is logged only once
            // emission has returned.
            service.logState("OnLogout $reason")
        }
    }

    override fun onAccountInvalid() {
        service.logState("onAccountInvalid")
    }

    override fun onProfileChangeStarting(resetMenus: Boolean) {
        // Menus are cleared only when the caller asks for it, and a failure never stops the
        // profile change.
        if (resetMenus) {
            try {
                service.netflixMenus.menuManager.clearAndResetAllNetflixMenus()
            } catch (ignored: Throwable) {
                Log.error("nf_AccessServiceImpl", ignored, "Failed resetAllNetflixMenus!")
            }
        }
    }

    override fun onProfileChange(profileChanged: Boolean) {
        // The crash reporter's player id is updated only when the profile actually changed.
        if (profileChanged) {
            CrashReporter.getInstance().setPlayerId(service.playerState.currentPlayerId)
        }
    }

    override fun onCurrentProfileReadyToUse() {
        Log.info("nf_AccessServiceImpl", "onCurrentProfileReadiness")

        service.launch {
            // logState waits until awaitState returns.
            service.awaitState("onProfileReadyToUse")
            service.logState("onProfileReadyToUse")
        }
    }

    override fun onPlayerTransfer() {
        Log.info("nf_AccessServiceImpl", "onPlayerTransfer")
        service.handlePlayerTransfer();
    }
}
