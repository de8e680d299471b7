/*
 * Fetches the game through a FetchCall on the owner's GraphQL repository. It returns null when the
 * response or its game is absent, or after logging any Throwable.
 */
package app.session2

import app.graphql.Game
import app.graphql.calls.FetchCall
import app.graphql3.GraphQlRepository
import com.netflix.mediaclient.Log

internal class ProfileFetcher(private val owner: AgentManager) {

  suspend fun fetch(): Game? =
    try {
      Log.debug(TAG, START_MSG)

      FetchCall(owner.graphQLRepository as GraphQlRepository).fetch()?.game
    } catch (err: Throwable) {
      Log.errorFormat(TAG, ERROR_MSG, err)
      null
    }

  companion object {
    private val ERROR_MSG = AgentManager.dev("")
    private val START_MSG = AgentManager.dev("")
    private val TAG = AgentManager.dev("")
  }
}
