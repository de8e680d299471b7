/*
 * Turns the release status from a FetchCall response into a Status. SUSPENDED becomes a
 * GAME_SUSPENDED error and NOW_SHIPPING becomes RELEASED. Any other value, including a null
 * response, gives DEFAULT.
 */
package app.session2

import app.graphql.calls.FetchCall
import app.graphql.schema.ReleaseStatus
import app.graphql3.GraphQlRepository
import com.netflix.mediaclient.android.app.Status
import app.lifecycle.StatusConstants
import app.lifecycle.StatusMessageError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

internal class StatusFetcher(private val owner: AgentManager) {

  suspend fun fetch(): Status =
    try {
      Log.debug(TAG, START_MSG)

      val statusResult = FetchCall(owner.graphQLRepository as GraphQlRepository)
        .fetch()

      val releaseStatus = statusResult?.ngpReleaseStatus

      Log.debug(TAG, PREFIX + releaseStatus?.name)

      // A null response or a null status lands in else and yields DEFAULT.
      when (releaseStatus) {
        ReleaseStatus.SUSPENDED -> StatusMessageError(StatusCode.GAME_SUSPENDED)
        ReleaseStatus.NOW_SHIPPING -> StatusConstants.RELEASED
        else -> StatusConstants.DEFAULT
      }
    } catch (err: Throwable) {
      // Errors as well as exceptions are caught here, logged and mapped to DEFAULT.
      Log.errorFormat(TAG, ERROR_MSG, err)
      StatusConstants.DEFAULT
    }

  companion object {
    private val PREFIX = AgentManager.dev("")

    private val START_MSG = AgentManager.dev("")

    private val TAG = AgentManager.dev("")

    private val ERROR_MSG = AgentManager.dev("")
  }
}
