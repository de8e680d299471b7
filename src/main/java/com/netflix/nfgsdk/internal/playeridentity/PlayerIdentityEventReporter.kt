/*
 * Turns player identity results from the SDK into Clog discrete events and passes each one to the
 * injected EventLogger, with exactly one log call per public method. Each public method wraps its
 * inputs in a GetCurrentPlayerIdentity, GetPlayerIdentitiesRequest or GetPlayerIdentitiesResponse
 * event. Private companion extensions convert SDK identities and status enums into the telemetry
 * model. The only state is the logger, so the methods can be called in any order; requestId is
 * copied unchanged into both request and response events.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import com.netflix.cl.model.event.discrete.game.GetCurrentPlayerIdentity
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus

/**
 * Reporter for player identity events.
 *
 * This reporter is responsible for emitting telemetry related to player identity flows.
 */
class PlayerIdentityEventReporter(private val logger: EventLogger) {
  fun reportCurrentIdentity(
    identity: com.netflix.android.api.player.PlayerIdentity?,
    errorDetails: String?,
    nfgResultCode: String?,
  ) {
    // A null identity becomes a null PlayerIdentity in the event. nfgResultCode goes before
    // errorDetails here, which is the reverse of the parameter order.
    logger.log(GetCurrentPlayerIdentity(identity.toPlayerIdentity(), nfgResultCode, errorDetails))
  }

  fun requestPlayerIdentities(playerIds: List<String>, requestId: String?) {
    logger.log(GetPlayerIdentitiesRequest(playerIds.toTypedArray(), requestId))
  }

  fun reportPlayerIdentities(
    results: Map<String, NetflixPlayerIdentity.PlayerIdentityResult>?,
    requestStatus: RequestStatus,
    requestId: String?,
  ) {
    // The map keys are dropped and only the values are kept, so a two-entry map gives a
    // two-element array. A null map gives an empty array, never null.
    val resultsArray = results?.values // map to Array<PlayerIdentityResult>
        ?.map { result ->
          PlayerIdentityResult(
            result.playerIdentity.toPlayerIdentity(),
            result.status.toPlayerStatus(),
          )
        }?.toTypedArray() ?: emptyArray()

    logger.log(
      GetPlayerIdentitiesResponse(
        requestStatus.toServiceStatus(), // convert RequestStatus to PlayerIdentityServiceStatus
        resultsArray,
        requestId,
      ),
    )
  }

  companion object {
    /**
     * Only playerId is carried over into the telemetry identity.
     */
    private fun com.netflix.android.api.player.PlayerIdentity?.toPlayerIdentity(): PlayerIdentity? {
      if (this == null) return null
      return PlayerIdentity(playerId)
    }

    /**
     * This when is exhaustive with no else branch, so adding a PlayerIdentityStatus constant stops
     * this from compiling until the new constant is mapped.
     */
    private fun PlayerIdentityStatus.toPlayerStatus(): PlayerStatus =
      when (this) {
        PlayerIdentityStatus.OK -> PlayerStatus.ok
        PlayerIdentityStatus.NOT_FOUND -> PlayerStatus.notFound
        PlayerIdentityStatus.UNAVAILABLE -> PlayerStatus.unavailable
      }

    /**
     * This is exhaustive in the same way, so every new RequestStatus constant needs a matching
     * PlayerIdentityServiceStatus branch here.
     */
    private fun RequestStatus.toServiceStatus(): PlayerIdentityServiceStatus =
      when (this) {
        RequestStatus.OK -> PlayerIdentityServiceStatus.ok
        RequestStatus.ERROR_UNKNOWN -> PlayerIdentityServiceStatus.errorUnknown
        RequestStatus.ERROR_LIMIT_EXCEEDED -> PlayerIdentityServiceStatus.errorLimitExceeded
        RequestStatus.ERROR_NETWORK -> PlayerIdentityServiceStatus.errorNetwork
        RequestStatus.ERROR_PLATFORM_NOT_INITIALIZED -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
      }
  }
}
