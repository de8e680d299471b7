/*
 * Runs a login and retries it with doubling delays until it yields account data or runs out of
 * retries. loginWithRetries drives the loop and calls performLogin, which first puts a placeholder
 * user ID in the MSL registry and then picks the request by the kind of LoginParams. Fetched
 * account data goes to handleAccountDataFetchedLoginSuccess, and its outcome decides between
 * notifyLoginSuccess and notifyLoginFailure. Each of those logs the matching CL event and wraps
 * the status for the caller.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.TimeSource
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.login.LoginRequestHandler
import com.netflix.mediaclient.service.user.request.LoginRequest
import com.netflix.mediaclient.service.user.response.LoginResponse
import com.netflix.mediaclient.ui.api.StatusWithFlowState
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.delay

class LoginWorkflowImpl(userAgent: UserAgentImpl,
                        msl: MslAgent,
                        logger: ClLogger
                        ) : FlowBase(userAgent, msl, logger) {

  companion object {
    private const val TAG = "nf_LoginWorkflow"
  }

  /**
   * Each call overwrites the registry user ID with the placeholder, even after the warning about
   * an existing ID, and builds a fresh request, so every retry sends a new one.
   */
  private suspend fun performLogin(params: LoginParams): LoginResponse {
    val registeredProfileId = userSession.userIdRegistry.getUserId()
    if (registeredProfileId != null)
      Log.w(TAG, "This should NOT happen, userID exist in MSL registry $registeredProfileId")

    // Temporary user ID while the login is in progress
    userSession.userIdRegistry.setUserToken(TEMP_PROFILE_ID)

    when (params) {
      is LoginParams.NativeLoginParams -> {
        val loginRequest = LoginRequestHandler(
          userAgent.graphQLClient(),
          params,
          userAgent.currentAppLanguage
        )
        return loginRequest.fetch()
      }
      is LoginParams.OAuth2LoginParams -> {
        val tokenRequest = LoginRequest(
          userAgent.graphQLClient(),
          logger,
          params,
          NetflixPlatformProvider.gamePlaySessionId)
        return tokenRequest.login()
      }
      else -> {
        Log.w(TAG, "Fake login params are not supported in production code")
        if (params !is LoginParams.FakeLoginParams)
          throw IllegalArgumentException("Unsupported login params type: ${params::class.java}")
        return params.response
      }
    }
  }

  /**
   * Makes at most maxRetries + 1 attempts. For example, with retryDelayMs 500 and maxRetries 2,
   * the first two failures wait 500 ms and then 1000 ms, and the third failure returns at once
   * without waiting.
   */
  suspend fun loginWithRetries(params: LoginParams): StatusWithFlowState {

    var delayMs = params.retryDelayStartMilliseconds
    val totalStartTime = TimeSource.nowMillis()
    var retryCount = 0

    var result = performLogin(params)
    while (true) {
      // A succeeded status with null accountData counts as a failure and is retried.
      if (result.status.isSucceeded() && result.accountData != null) {
        // Login success
        val pinResult = handleAccountDataFetchedLoginSuccess(result.accountData!!)
        val totalDuration = TimeSource.nowMillis() - totalStartTime
        with (pinResult) {
          if (isSucceeded()) {
            Log.d(TAG, "${logTag()} Login success (retryCount=$retryCount), took $totalDuration ms")
            return notifyLoginSuccess(params.authType)
          } else {
            Log.e(TAG, "${logTag()} handleAccountDataFetchedLoginSuccess failed: $this, took $totalDuration ms")
            // A failure while handling the account data is not retried; it returns at once,
            // carrying the flow state of the login result.
            return notifyLoginFailure(this, params.authType, result.flowState, "Handle account data failed after successful login")
          }
        }
      } else {

        Log.d(TAG, "${logTag()} Login failed with ${result.status.getStatusCode()}, retryCount=$retryCount")
        retryCount++
        if (retryCount <= params.maxRetries) {
          Log.d(TAG, "Retrying after $delayMs ms")
          delay(delayMs)
          delayMs *= 2 // Exponential backoff
        }

        if (retryCount > params.maxRetries) {
          val totalDuration = TimeSource.nowMillis() - totalStartTime
          return notifyLoginFailure(result.status, params.authType, result.flowState, "Login failed after $retryCount attempts, $totalDuration ms elapsed")
        }
      }

      // Try again
      result = performLogin(params)

    }
  }

  /**
   * Also sets the logged-in preference flag; loginWithRetries passes no state, so a successful
   * login always carries a null flow state.
   */
  private fun notifyLoginSuccess(type: AuthType?, state: SignupFlowState? = null): StatusWithFlowState {
    Log.d(TAG, "${logTag()} notifyPwdLoginSuccessAndLogCL")
    logger.logEvent(SignInSucceeded(type))
    PreferenceUtils.putBooleanPref(userAgent.appContext, "nf_user_status_loggedin", true)
    return StatusWithFlowState(StatusConstants.OK, state)
  }

  private fun notifyLoginFailure(status: Status, type: AuthType?, state: SignupFlowState?, errorMessage: String): StatusWithFlowState {
    Log.d(TAG, "${logTag()} notifyPwdLoginFailAndLogCL $status")
    // Fake login params carry no auth type, so their failures log no event.
    type?.let {
      logger.logEvent(
        SignedInFailedWithErrors(
          ErrorDetails(
            status.getStatusCode().name,
            status.getStatusCode().getValue().toString(),
            true,
            null,
            arrayOf(errorMessage)
          ),
          it
        )
      )
    }
    // Returns the status it was given, so the caller sees the original cause and not a generic
    // error.
    return StatusWithFlowState(status, state)

  }
}
