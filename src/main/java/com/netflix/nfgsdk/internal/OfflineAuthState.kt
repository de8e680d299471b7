/*
 * Handles the user-auth check while the device is offline. The user agent's sign-in state and the
 * game session's offline login flag pick one of three outcomes, reported either through the SDK UI
 * API or through the caller's callback.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.AppErrors
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.GameSession

/**
 * State when we are offline.
 */
class OfflineAuthState(
  context: Context,
  gameAppContext: GameAppContext,
  netflixPlatform: NetflixPlatform,
  userAgent: UserAgent,
  gameSession: GameSession
) : AuthState(context, gameAppContext, netflixPlatform, userAgent, gameSession) {

  /**
   * The callback fires only in the final branch. The two failure branches report through sdkUiApi
   * instead, so a caller gets no callback for them.
   */
  override fun checkUserAuth(callback: AuthState.CheckAuthCallback) {
    Log.i(TAG, "checkUserAuth offline ${userAgent.userState}")
    // Any state other than SignedIn, including SignedInForceSelectProfile, is treated as a
    // connectivity failure here.
    if (userAgent.userState != UserAgent.UserState.SignedIn) {
      Log.e(TAG, "checkUserAuth offline. SdkInitFailed.")
      gameAppContext.sdkUiApi.onSdkInitFailed(AppErrors.NO_CONNECTIVITY)
    } else if (!gameSession.isOfflineLoggedIn) {
      //offline and SignedIn but not logged in offline..
      Log.e(TAG, "checkUserAuth offline. OfflineTokenExpired")
      gameAppContext.sdkUiApi.onOfflineTokenExpired(AppErrors.NGP_OFFLINE_TOKEN_EXPIRED)
    } else {
      // already an offline user
      Log.d(TAG, "checkUserAuth offline. OfflineAlreadyLoggedIn.")
      callback.onCheckUserAuth(StatusCode.OK, "OfflineAlreadyLoggedIn")
    }
  }

  companion object {
    private const val TAG = "nf_nfgSdkAuth"
  }
}
