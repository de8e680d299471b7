/*
 * Fetches a player auth code and logs the request's lifecycle as analytics events that share one
 * request id. Construction logs the start event and fixes the start time, so each instance covers
 * exactly one request. fetchAuthCode passes the instance to AuthCodeFetcher as its listener, so
 * failures reach onError and are logged with the elapsed time. An end event carrying the outcome
 * is logged after every fetch attempt, including one that is refused.
 */
package com.netflix.games.player.access

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCode
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeEnd
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserType
import com.netflix.nfgsdk.internal.auth.AuthCodeFetcher
import com.netflix.nfgsdk.internal.zenvadex.operation.ErrorMapper
import java.util.UUID

class PlayerAuthCodeRequest(
  private val logger: ClLogger,
  private val appId: String?,
  private val clock: Clock,
) : AuthCodeListener {
  /**
   * Captured at construction, so both the error and end events report their duration as the
   * current time minus this value.
   */
  private val startTime = clock.now()
  /**
   * Random for each instance, it ties together the start, error and end events of one request.
   */
  private val requestId = UUID.randomUUID().toString()

  init {
    logger.logEvent(
      GetPlayerAuthCode(
        requestId,
        appId,
        NetflixPlatformProvider.gameSdkType,
        null
      )
    )
  }

  /**
   * Called by the fetcher on failure, it maps the code to an error string and also keeps the code
   * as text.
   */
  override fun onError(code: Int, message: String?) {
    val endTime = clock.now()
    logger.logEvent(
      GetPlayerAuthCodeError(
        1L,
        endTime - startTime,
        null,
        ErrorType.identity,
        requestId,
        ErrorDetails(
          ErrorCodes.getErrorString(code),
          code.toString(),
          false,
          message,
          null
        ),
        appId,
        NetflixPlatformProvider.gameSdkType,
        null
      )
    )
  }

  suspend fun fetchAuthCode(user: UserAgent): NetflixResult<String> {
    val result: NetflixResult<String> = when {
      // Without a current profile, no fetch is attempted and the result carries error code -3, but
      // the end event is still logged.
      user.currentProfile == null -> NetflixResult.withError(ErrorCodes.Common.PLAYER_NOT_SELECTED)
      else -> AuthCodeFetcher(user.graphQLClient(), this).fetch()
        .also {
          // A null or empty code is never stored, even for a guest user.
          val authCode = it.data
          // Only guest users keep the received code
          if (
            authCode != null
              && authCode.isNotEmpty()
              && UserType.Companion.isGuest(user.userType)) {
            user.storeGuestAuthCode(authCode)
          }
        }
    }
    val endTime = clock.now()
    logger.logEvent(
      GetPlayerAuthCodeEnd(
        null,
        false,
        1L,
        ErrorMapper.Companion.isSuccess(result.error),
        ErrorMapper.Companion.toErrorDetails(result.error),
        endTime - startTime,
        requestId,
        appId,
        NetflixPlatformProvider.gameSdkType,
        null
      )
    )
    return result
  }
}
