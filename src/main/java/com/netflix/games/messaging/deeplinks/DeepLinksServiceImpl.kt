/*
 * Creates deep links and resolves deep link contexts, but only once the player's access state is
 * OK. createDeepLink and getDeepLinkContext first record a start metric under a random id. They
 * then do their request work inside runAfterProfileSelection, which waits on the access
 * repository's flow until access is OK or the shared timeout expires. Each request's result is
 * reported to metrics with a duration and the same id, then returned to the caller. The deprecated
 * handleDeepLinkReceived only builds a query suffix and hands it to metrics.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.Outcome
import com.netflix.games.internal.GameTime
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.api.DeepLinksService
import com.netflix.games.messaging.deeplinks.gateway.DeepLinkBackend
import com.netflix.games.messaging.deeplinks.gateway.DeepLinkGateway
import com.netflix.games.messaging.deeplinks.requests.GenerateLinkRequest
import com.netflix.games.messaging.deeplinks.requests.GetDeepLinkContextRequest
import com.netflix.games.player.access.InternalAccessApi
// The access service and its check result, under the names deep links give them.
import com.netflix.games.player.access.PlayerAccess as PlayerAccessRepository
import com.netflix.games.player.access.CheckAccessResult as PlayerAccessState
import com.netflix.games.player.access.PlayerAccessStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL
import java.util.Base64
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

/**
 * Implementation of [DeepLinksService] that creates deep links and resolves deep link contexts
 * once the player's profile has been selected.
 */
internal class DeepLinksServiceImpl(
  private val metrics: DeepLinkMetrics = DeepLinkMetrics(),
  override val logger: Logger,
  override val tag: String = "DeepLinksServiceImpl",
  private val userAgent: UserAgent
) : Loggable, DeepLinksService {

  companion object Holder{

    /**
     * This 90-minute limit is shared by every call of runAfterProfileSelection and also appears in
     * its log line and error message.
     */
    private val timeout: Duration = 90.minutes
  }
  /**
   * Built on first use, so userAgent.isValid() is read once at that moment, and later changes in
   * validity do not rebuild the client.
   */
  private val gateway: DeepLinkBackend by lazy {
    DeepLinkGateway(userAgent.graphQLClient)
  }

  /**
   * On first use this throws NullPointerException if NetflixGames has no accessApi, and
   * ClassCastException if it is not an InternalAccessApi.
   */
  private val accessApi: PlayerAccessRepository by lazy {
    ((NetflixGames.getInstance().accessApi ?: throw NullPointerException()) as InternalAccessApi).playerAccessRepository()
  }

  @Deprecated("Replace with createDeepLink and getDeepLinkContext.", ReplaceWith("createDeepLinkContext"))
  override fun handleDeepLinkReceived(deepLinkURL: String, processedByGame: Boolean): Outcome<Unit, DeepLinksService.Failure> {
    logInfo("handleDeepLinkReceived(deepLinkURL=$deepLinkURL, processedByGame=$processedByGame)")
    return when {
      // A blank URL, empty or whitespace only, fails at once with InvalidUrl and reports nothing
      // to metrics.
      deepLinkURL.isBlank() -> Outcome.Failure(
        DeepLinksService.Failure.InvalidUrl(deepLinkURL)
      )

      else -> try {
        val suffix = StringBuilder()
          .apply {
            when {
              deepLinkURL.contains("?") -> append("&")
              else -> append("?")
            }
            append("processedByGame=")
            append(processedByGame)
          }
          .toString()

          metrics.logMetric(suffix)

        Outcome.Success(Unit)
      } catch (t: Throwable) {
        Outcome.Failure(DeepLinksService.Failure.Unexpected(t))
      }
    }
  }

  override suspend fun createDeepLink(
    deepLinkInput: DeepLinkConfig
  ): NetflixResult<URL> {
    logInfo("createDeepLink(config=$deepLinkInput)")
    // The start value is taken before waiting for profile selection, so the reported duration
    // includes that wait.
    val timeZone = GameTime.clock.elapsedMs()
    // The same id is passed to both the started and created metric events, linking them to this
    // one call.
    val uuid = UUID.randomUUID().toString()
    metrics.logCreateDeepLinkStarted(deepLinkInput, uuid)
    return runAfterProfileSelection {

        // Payload bytes are sent as standard Base64 text, and a null payload stays null.
        val payloadString: String? = deepLinkInput.payload
          ?.let { Base64.getEncoder().encodeToString(it) }

        val metricMetadata = GenerateLinkRequest(userAgent, gateway)
          .generateLink(payloadString)

        metrics.logCreateDeepLinkEnded(
          metricMetadata.result,
          GameTime.clock.elapsedMs() - timeZone,
          metricMetadata.metadata,
          uuid
        )

        metricMetadata.result
    }
  }

  override suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext> {
    logInfo("getDeepLinkContext(url=$url)")
    val timeZone = GameTime.clock.elapsedMs()
    val uuid = UUID.randomUUID().toString()
    // The access state is read once here, only so metrics learn whether access was already OK. The
    // real wait happens in runAfterProfileSelection.
    val access = accessApi.observeCheckAccessResult().first()
    val passed = access.state == PlayerAccessStatus.PLAYER_ACCESS_OK
    metrics.logGetDeepLinkContextStarted(url, passed, uuid)
    return runAfterProfileSelection {

        val metricMetadata = GetDeepLinkContextRequest(userAgent, gateway)
          .getContext(url)

        metrics.logGetDeepLinkContextEnded(
          metricMetadata.result,
          GameTime.clock.elapsedMs() - timeZone,
          metricMetadata.metadata,
          uuid
        )

        metricMetadata.result
    }
  }

  /**
   * Waits up to [timeout] for the player to gain access (profile selected), then runs [block].
   */
  suspend fun <T> runAfterProfileSelection(block: suspend () -> NetflixResult<T>): NetflixResult<T> {
    try {
      // States that are not OK are skipped. If no OK state arrives within the timeout, timeout()
      // throws TimeoutCancellationException.
      accessApi.observeCheckAccessResult().filter { isPlayerAccessOk(it) }.timeout(timeout).first()
    } catch (e: TimeoutCancellationException) {
      Log.e(
        "DeepLinksServiceImpl",
        e,
        "Timed out after ${timeout} waiting for profile selection to perform deep link task. userState=${userAgent.userState}"
      )
      // On timeout the block never runs and the caller gets error code -3.
      return NetflixResult.Companion.withError(
        -3,
        "Timed out waiting $timeout for profile selection before deep link task."
      )
    }
    // The block runs only after an OK state has been seen, and any exception it throws propagates
    // to the caller.
    return block()
  }

  private fun isPlayerAccessOk(access: PlayerAccessState): Boolean =
    access.state == PlayerAccessStatus.PLAYER_ACCESS_OK
}
