/*
 * Decides what a game shows the player at launch (play, profile gate, registration, copy link,
 * moderation notice, error or logout) from the user's sign-in state and a server game-access
 * check. checkAccess uses a feature flag to choose the online or offline path, then reports
 * metrics on the result. The online path branches on userAgent.userState. Signed-in states first
 * honour a forced logout from sessionStore, then a shared logout check, and only then call the
 * access check, whose status code is mapped to an AccessState. A network error there becomes
 * TRY_OFFLINE_ON_NETWORK_ERROR, which checkOnlineAccess always swaps for the offline result, so
 * callers never see that state.
 */
package com.netflix.games.player.access

import com.netflix.games.cl.ClLogger
import com.netflix.games.config.FeatureFlags
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusFromCode
import com.netflix.mediaclient.android.app.StatusValues
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.UserDependencies
import com.netflix.mediaclient.service.user.response.StatusMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.nfgsdk.internal.BaseAccessWorkflow
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.session.SessionStore

/**
 * userAgent, sessionStore and tag are passed up to BaseAccessWorkflow and read from there; only
 * flags is kept by this class.
 */
class OnlineCheckAccessWorkflow(
  context: GameAppContext,
  platform: NetflixPlatform,
  userAgent: UserAgent,
  logger: ClLogger,
  userDependencies: UserDependencies,
  sessionStore: SessionStore,
  tag: String,
  private val flags: FeatureFlags,
) : BaseAccessWorkflow(
  context = context,
  platform = platform,
  userAgent = userAgent,
  log = logger,
  userDependencies = userDependencies,
  sessionStore = sessionStore,
  tag = tag,
) {
  /**
   * Metrics are reported for whichever result is returned, including an offline result reached
   * through the network-error fallback.
   */
  override suspend fun checkAccess(): PlayerAccessResult {
    val accessState =
      if (!flags.isOnlineCheckEnabled) {
        checkOfflineAccess()
      } else {
        checkOnlineAccess()
      }
    reportMetrics(accessState)
    return accessState
  }

  private suspend fun checkOnlineAccess(): PlayerAccessResult {
    Log.d(TAG, "checkPlayerAccess connected ${userAgent.userState}")
    // The when is exhaustive over UserState, so adding a state forces a branch here; every
    // branch's result, including the SSO flow's, passes through the fallback below.
    return when (userAgent.userState) {
      UserAgent.UserState.NotSignedIn, null -> {
        Log.d(TAG, "checkPlayerAccess NotSignedIn. Start login flow...")
        userAgent.startSsoFlow()
      }

      UserAgent.UserState.SignedIn -> {
        // A pending forced logout takes precedence over the shared logout check and the server
        // access call, so neither runs.
        if (sessionStore.isForceLogoutNeeded()) {
          Log.d(TAG, "force logout performed on SignedIn")
          requestNgpAccessLogout()
        } else {
          Log.d(TAG, "checkPlayerAccess SignedIn")
          checkSharedLogoutAndNgpAccess(
            source = "onlineSignedIn",
            accountGuid = userAgent.getAccountGuid(),
          )
        }
      }

      UserAgent.UserState.SignedInForceSelectProfile -> {
        return if (sessionStore.isForceLogoutNeeded()) {
          Log.d(TAG, "force logout performed on SignedInForceSelectProfile")
          requestNgpAccessLogout()
        } else {
          checkSharedLogoutNoProfile(
            accountGuid = userAgent.getAccountGuid(),
          )
        }
      }

      UserAgent.UserState.SignedInAwaitTos -> {
        Log.d(TAG, "checkPlayerAccess SignedInAwaitTos")
        PlayerAccessResult(
          state = AccessState.SHOW_REGISTRATION_SCREEN,
          status = StatusValues.SUCCESS,
          source = "SHOW_REGISTRATION_SCREEN",
        )
      }

      UserAgent.UserState.SignedInAwaitFinishSignup -> {
        Log.d(TAG, "checkPlayerAccess SignedInAwaitFinishSignup")
        PlayerAccessResult(
          state = AccessState.SHOW_COPY_LINK,
          status = StatusValues.SUCCESS,
          source = "SHOW_COPY_LINK",
        )
      }
    }.let { res ->
      if (res.state == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
        Log.d(TAG, "CheckAccess network error, try check access offline")
        // Lets a player who was previously logged in offline keep playing when the network fails;
        // without an offline login this yields SHOW_ERROR instead.
        checkOfflineAccess()
      } else {
        res
      }
    }
  }

  private suspend fun requestNgpAccessLogout(): PlayerAccessResult {
    // The logout result is only logged; access is reported lost whatever the request returned.
    val res = userAgent.requestNgpAccessLogout(reason = UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested)
    Log.d(TAG, "Shared logout result $res")
    return PlayerAccessResult(
      state = AccessState.PLAYER_ACCESS_LOST,
      status = StatusValues.SUCCESS,
      source = "Logout suggested",
    )
  }

  private suspend fun checkSharedLogoutAndNgpAccess(source: String, accountGuid: String): PlayerAccessResult {
    Log.v(TAG, "checkSharedLogoutAndNgpAccess $source")
    // When the shared logout check says to log out, the game access call is skipped entirely.
    val shouldLogout = userAgent.performSharedLogoutCheck(accountGuid)
    return if (shouldLogout) {
      val res = userAgent.requestSharedLogout()
      Log.d(TAG, "Shared logout result $res")
      PlayerAccessResult(
        state = AccessState.PLAYER_ACCESS_LOST,
        status = StatusValues.SUCCESS,
        source = "Forced logout",
      )
    } else {
      when (val res = sessionStore.checkGameAccess(fileName = tag)) {
        is GameAccessResult.Completed -> {
          // A response without a status code becomes INTERNAL_ERROR, which the mapping below turns
          // into SHOW_ERROR.
          var statusCode: StatusCode = res.response.statusCode ?: StatusCode.INTERNAL_ERROR
          var moderationMessage: ModerationMessage? = null
          val moderation = res.moderation
          if (moderation != null) {
            val status = StatusMapper.fromAccessCode(
              code = moderation.profileId,
              message = moderation.sessionToken,
            )
            // Moderation replaces the response code. profileInfo, if also present, replaces it
            // again below, so its status wins, while the moderation message is still kept.
            statusCode = status.statusCode
            moderationMessage = moderation.message
          }
          val profileInfo = res.profileInfo
          if (profileInfo != null) {
            statusCode =
              StatusMapper.fromLimitCode(
                code = profileInfo.profileId,
                message = profileInfo.profileToken,
              ).statusCode
          }
          // Example: NGP_ACCESS_PROFILE_WARNED maps to MODERATION_ENFORCEMENT, and any unlisted
          // code, such as INTERNAL_ERROR, maps to SHOW_ERROR.
          val accessState =
            when (statusCode) {
              StatusCode.OK -> AccessState.PLAYER_ACCESS_OK
              StatusCode.NGP_ACCESS_PROFILE_RESELECTION_REQUIRED -> AccessState.SHOW_PROFILE_GATE
              StatusCode.NGP_ACCESS_LOGOUT_SUGGESTED,
              StatusCode.NGP_ACCESS_FORCE_LOGOUT,
              -> AccessState.PLAYER_ACCESS_LOST

              StatusCode.NGP_ACCESS_PROFILE_BANNED,
              StatusCode.NGP_ACCESS_PROFILE_SUSPENDED,
              StatusCode.NGP_ACCESS_PROFILE_WARNED,
              -> AccessState.MODERATION_ENFORCEMENT

              else -> AccessState.SHOW_ERROR
            }
          // This cast throws if userAgent is any other UserAgent implementation;
          // checkOfflineAccess relies on the same cast.
          val userAgentImpl = userAgent as UserAgentImpl
          // Only PLAYER_ACCESS_OK is refined, in priority order: profile gate or menu, then
          // discovery home, then discovery profile gate. Example: with no gate needed and both
          // discovery flags on, the result is SHOW_DISCOVERY_HOME.
          val finalAccessState =
            if (accessState == AccessState.PLAYER_ACCESS_OK && userAgentImpl.shouldShowProfileGateOrMenu()) {
              AccessState.SHOW_PROFILE_GATE
            } else if (accessState == AccessState.PLAYER_ACCESS_OK && discoveryConfig.isDiscoveryHomeEnabled) {
              AccessState.SHOW_DISCOVERY_HOME
            } else if (accessState == AccessState.PLAYER_ACCESS_OK && discoveryConfig.isDiscoveryProfileGateEnabled) {
              AccessState.SHOW_DISCOVERY_PROFILE_GATE
            } else {
              accessState
            }
          // The status comes from the final statusCode, not from finalAccessState, so a refined OK
          // still carries an OK status. A profile gate reason is attached for every state.
          PlayerAccessResult(
            state = finalAccessState,
            status = StatusFromCode(statusCode),
            source = source,
            profileGateReason = userAgentImpl.profileGateState().reason(),
            requestId = res.requestId,
            moderationMetadata = moderationMessage,
          ).also { Log.d(TAG, "checkNgpAccess: $it") }
        }

        is GameAccessResult.Failed -> {
          // Only network errors trigger the offline fallback in checkOnlineAccess; all other
          // errors go straight to SHOW_ERROR with the server status and requestId.
          val accessState = if (res.status.isNetworkError) AccessState.TRY_OFFLINE_ON_NETWORK_ERROR else AccessState.SHOW_ERROR
          Log.d(TAG, "checkNgpAccess: onGameCheckAccessError ${res.status.isNetworkError} nextState: $accessState")
          PlayerAccessResult(state = accessState, status = res.status, source = source, requestId = res.requestId)
        }
      }
    }
  }

  /**
   * Used for SignedInForceSelectProfile. No server access check runs here, so the only outcomes
   * are a profile gate or a shared logout.
   */
  private suspend fun checkSharedLogoutNoProfile(accountGuid: String): PlayerAccessResult {
    val shouldLogout = userAgent.performSharedLogoutCheck(accountGuid)
    Log.i(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
    // When no logout is needed, the reason is always currentProfileIncomplete, not the user
    // agent's profile gate state.
    return if (!shouldLogout) {
      Log.i(TAG, "checkPlayerAccess SignedInForceSelectProfile, start profile gate")
      PlayerAccessResult(
        state = AccessState.SHOW_PROFILE_GATE,
        status = StatusValues.SUCCESS,
        profileGateReason = ProfileGateReason.currentProfileIncomplete,
      )
    } else {
      val res = userAgent.requestSharedLogout()
      Log.d(TAG, "Shared logout result $res")
      PlayerAccessResult(
        state = AccessState.PLAYER_ACCESS_LOST,
        status = StatusValues.SUCCESS,
        source = "Shared logout",
      )
    }
  }

  /**
   * Not suspending and makes no network calls. It relies only on local session state, which is why
   * it can serve as the network-error fallback.
   */
  private fun checkOfflineAccess(): PlayerAccessResult {
    val userAgentImpl = userAgent as UserAgentImpl
    Log.i(TAG, "checkPlayerAccess offline ${userAgentImpl.userState}")
    return when (userAgentImpl.userState) {
      UserAgent.UserState.SignedIn,
      UserAgent.UserState.SignedInForceSelectProfile,
      -> {
        // Both signed-in states need an earlier offline login. Even then, a pending profile gate
        // or menu takes priority over granting access.
        if (sessionStore.isOfflineLoggedIn()) {
          Log.d(TAG, "checkPlayerAccess offline. OfflineAlreadyLoggedIn.")
          if (userAgentImpl.shouldShowProfileGateOrMenu()) {
            PlayerAccessResult(
              state = AccessState.SHOW_PROFILE_GATE,
              status = StatusValues.SUCCESS,
              offline = true,
              profileGateReason = userAgentImpl.profileGateState().reason(),
            )
          } else {
            PlayerAccessResult(
              state = AccessState.PLAYER_ACCESS_OK,
              status = StatusValues.SUCCESS,
              source = "OfflineAlreadyLoggedIn",
              offline = true,
            )
          }
        } else {
          // A signed-in user without an offline login gets a generic error with no source.
          PlayerAccessResult(
            state = AccessState.SHOW_ERROR,
            status = StatusValues.ERROR,
            source = null,
            offline = true,
          )
        }
      }

      else -> {
        // Covers NotSignedIn and the awaiting-TOS or signup states, none of which can be resolved
        // without the network, so they are reported as SDK_INIT_FAILED.
        Log.e(TAG, "checkPlayerAccess offline. SdkInitFailed.")
        PlayerAccessResult(
          state = AccessState.SHOW_ERROR,
          status = StatusValues.SDK_INIT_FAILED,
          offline = true,
        )
      }
    }
  }

  companion object {
    /**
     * Tag used by every Log call in this workflow.
     */
    private const val TAG = "nf_OnlineCheckAccessWorkflow"
  }
}
