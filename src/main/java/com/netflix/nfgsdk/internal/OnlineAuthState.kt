/*
 * Runs the user-auth check while online and supplies the SDK's component factory. checkUserAuth
 * branches on the user agent's state. Not-signed-in starts SSO. The two signed-in states first
 * honour a forced logout from the game session, then run a shared-logout check. That check leads
 * to a shared logout, the profile gate, or an NGP access check. NgpAccessCheckHandler turns the
 * access check's outcome into a status code for the caller's callback. SdkComponents builds one
 * GameSdk and lazily creates each component from it once.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import androidx.annotation.NonNull
import com.netflix.android.api.zenvadex.ZenvaDex
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.ngp.NgpErrorMapper
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameCheckAccessResult
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.EventSender
import com.netflix.nfgsdk.internal.session.GameCheckAccessCallback
import com.netflix.nfgsdk.internal.session.GameSession

/**
 * State when we are online.
 */
class OnlineAuthState(
  context: Context,
  gameAppContext: GameAppContext,
  netflixPlatform: NetflixPlatform,
  userAgent: UserAgent,
  gameSession: GameSession
) : AuthState(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

  /**
   * The callback is reached only through the SignedIn path's access check. Every other path ends
   * in a logout, the SSO flow, the profile gate or no action.
   */
  override fun checkUserAuth(callback: AuthState.CheckAuthCallback) {
    Log.d(TAG, "checkUserAuth connected ${userAgent.userState}")
    when (userAgent.userState) {
      UserAgent.UserState.NotSignedIn -> {
        Log.d(TAG, "checkUserAuth NotSignedIn. Start login flow...")
        netflixPlatform.serviceManager.getService(UserAgent::class.java).startSsoFlow()
      }

      UserAgent.UserState.SignedIn -> {
        // A forced logout takes priority, and the early return keeps the shared-logout check from
        // also running after the NGP access logout was requested.
        if (gameSession.shouldForceLogout()) {
          Log.d(TAG, "force logout performed on SignedIn")
          userAgent.requestNgpAccessLogout(
            UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null
          )
          return
        }
        Log.d(TAG, "checkUserAuth SignedIn")
        // The lambda receives whether a shared logout is needed. The reason "onlineSignedIn" is
        // carried through unchanged to the callback.
        userAgent.performSharedLogoutCheck {
          checkSharedLogoutAndNgpAccess(callback, "onlineSignedIn", it)
        }
      }

      UserAgent.UserState.SignedInForceSelectProfile -> {
        if (gameSession.shouldForceLogout()) {
          Log.d(TAG, "force logout performed on SignedInForceSelectProfile")
          userAgent.requestNgpAccessLogout(
            UserAgent.LogoutReason.NgpAccessDeniedLogoutSuggested, null
          )
          return
        }
        userAgent.performSharedLogoutCheck {
          checkSharedLogoutNoProfile(it)
        }
      }

      else -> {}
    }
  }

  /**
   * Serves a signed-in user who has no usable profile. It either logs out or opens the profile
   * gate, and it has no callback to report to.
   */
  private fun checkSharedLogoutNoProfile(shouldLogout: Boolean) {
    Log.i(TAG, "checkSharedLogoutNoProfile shouldLogout=$shouldLogout")
    if (shouldLogout) {
      userAgent.requestSharedLogout()
    } else {
      Log.i(TAG, "checkUserAuth SignedInForceSelectProfile, start profile gate")
      netflixPlatform.serviceManager.getService(UserAgent::class.java).gameAppContext.sdkUiApi
        .showProfileGate(ProfileGateReason.currentProfileIncomplete)
    }
  }

  private fun checkSharedLogoutAndNgpAccess(
    callback: AuthState.CheckAuthCallback,
    reason: String,
    shouldLogout: Boolean
  ) {
    Log.i(TAG, "checkSharedLogoutAndNgpAccess shouldLogout=$shouldLogout")
    if (shouldLogout) {
      userAgent.requestSharedLogout()
    } else {
      // The handler holds the callback and reason so the asynchronous access result can be
      // reported back to the original caller.
      gameSession.checkNgpAccess(NgpAccessCheckHandler(callback, reason))
    }
  }

  class NgpAccessCheckHandler internal constructor(
    internal val callback: AuthState.CheckAuthCallback,
    internal val reason: String
  ) : GameCheckAccessCallback {
    override fun onGameCheckAccessError(status: Status) {
      Log.d(TAG, "checkNgpAccess: onGameCheckAccessError ${status.statusCode}")
      callback.onCheckUserAuth(status.statusCode, reason)
    }

    /**
     * Starts from the result's own status code, or INTERNAL_ERROR when the result or its status is
     * null. An access-denied error then overrides it, and a limit error, checked last, overrides
     * both. Example: a result with status OK plus both an ngpAccessError and a limitError reports
     * the limit error's mapped code.
     */
    override fun onGameCheckAccessSuccess(result: GameCheckAccessResult?) {
      var status = result?.status?.statusCode ?: StatusCode.INTERNAL_ERROR
      val ngpAccessError = result?.ngpAccessError
      if (ngpAccessError != null) {
        val statusCode = NgpErrorMapper.mapNgpAccessDeniedError(
          ngpAccessError.errorCode,
          ngpAccessError.detail
        )
        status = statusCode.statusCode
      }
      val limitError = result?.limitError
      if (limitError != null) {
        val statusCode = NgpErrorMapper.mapNgpLimitErrorToStatus(
          limitError.errorCode,
          limitError.detail
        )
        status = statusCode.statusCode
      }
      Log.d(TAG, "checkNgpAccess: onGameCheckAccessSuccess $status")
      callback.onCheckUserAuth(status, reason)
    }
  }

  /**
   * Throws if given a null context. Otherwise it builds one GameAppContext and one GameSdk, which
   * every getter below shares.
   */
  class SdkComponents(context: Context?) : NetflixSdkComponents {
    private val gameSdk: GameSdk

    init {
      if (context == null) {
        throw RuntimeException("applicationContext can't be null")
      }
      Log.i("nf_GameSdkProvider", "NetflixSdkComponents creating the sdk.")
      val gameAppContext = GameAppContext(context, EventSender.getInstance())
      gameSdk = GameSdk(gameAppContext)
      Log.i("nf_GameSdkProvider", "NetflixSdkComponents sdk created.")
    }

    override fun registerEventReceiver(eventHandler: NetflixSdkEventHandler?) {
      Log.i("nf_GameSdkProvider", "registerEventReceiver")
      gameSdk.register(eventHandler)
    }

    @NonNull
    override fun getNetflixSdk(): NetflixSdk {
      return gameSdk
    }

    @Volatile private var statsInstance: Stats? = null
    @Volatile private var messagingInstance: NetflixMessaging? = null
    @Volatile private var zenvaDexInstance: ZenvaDex? = null
    @Volatile private var leaderboardsInstance: Leaderboards? = null
    @Volatile private var playerIdentityInstance: NetflixPlayerIdentity? = null

    override fun getStats(): Stats {
      // Double-checked locking repeats the null check inside synchronized(this), so two racing
      // threads create the Stats object only once. Later calls return the cached instance without
      // locking, and the other getters follow the same pattern.
      return statsInstance ?: synchronized(this) {
        statsInstance ?: gameSdk.createStats().also {
          statsInstance = it
        }
      }
    }

    override fun getNetflixMessaging(): NetflixMessaging {
      return messagingInstance ?: synchronized(this) {
        messagingInstance ?: gameSdk.createMessaging().also {
          messagingInstance = it
        }
      }
    }

    override fun getZenvaDex(): ZenvaDex {
      return zenvaDexInstance ?: synchronized(this) {
        zenvaDexInstance ?: gameSdk.createZenvaDex().also {
          zenvaDexInstance = it
        }
      }
    }

    override fun getLeaderboards(): Leaderboards {
      return leaderboardsInstance ?: synchronized(this) {
        leaderboardsInstance ?: gameSdk.createLeaderboards().also {
          leaderboardsInstance = it
        }
      }
    }

    override fun getNetflixPlayerIdentity(): NetflixPlayerIdentity {
      return playerIdentityInstance ?: synchronized(this) {
        playerIdentityInstance ?: gameSdk.createPlayerIdentity().also {
          playerIdentityInstance = it
        }
      }
    }
  }

  companion object {
    private const val TAG = "nf_nfgSdkAuth"
  }
}
