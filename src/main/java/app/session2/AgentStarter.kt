/*
 * Brings a session up in three phases, in order. First, on the owner's dispatcher, it syncs the
 * profile, stores it in the ProfileHolder held by owner.profileState, flushes shared preferences,
 * applies StartTarget and asks whether the details are ready. Then it looks up the user agent,
 * stores it on the owner and attaches one UserStatusBridge. Last, it fetches the status and
 * reports it.
 */
package app.session2

import app.graphql.calls.SyncCall
import app.graphql3.GraphQlRepository
import app.platform.agent.AgentRegistry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.SharedPrefs
import kotlinx.coroutines.withContext

internal class AgentStarter(private val owner: AgentManager) {

  suspend fun start() {
    // Phase 1: fetch profile data
    withContext(owner.dispatcher) {
      // Any Exception in phase 1 is logged and swallowed, so agent binding still runs after a
      // failed sync.
      try {
        Log.debug(SYNC_TAG, PREFIX + SessionTarget.StartTarget.name)

        val syncCall = SyncCall(owner.client(), owner.graphQLRepository as GraphQlRepository)
        val profileResponse = syncCall.sync()

        // Store the profile in the state holder.
        (owner.profileState.value as ProfileHolder)
          .setProfile(profileResponse)

        SharedPrefs.flushPreferences(owner.context)

        owner.applyTarget(SessionTarget.StartTarget)
        (owner.profileState.value as ProfileHolder)
          .details()
          .isReady()
      } catch (ex: Exception) {
        ProfileHolder.logger.logError(ERROR_TAG, ex)
      }
    }

    // Phase 2: discover and bind the user agent
    val resolvedAgent = (owner.serviceProvider as AgentRegistry).agents[AGENT_ID]
    // This cast sits outside the try, so a missing or non-UserAgent registry entry throws out of
    // start.
    owner.userAgent = resolvedAgent as UserAgent

    val userAgent = owner.userAgent

    // A bridge is added only when the owner holds no listener, so calling start again does not
    // register a second one.
    if (owner.userStatusListener != null) {
      Log.debug(TAG, ALREADY_ATTACHED_MSG)
    } else {
      Log.debug(TAG, LOGGED_IN_PREFIX + userAgent.isUserLoggedIn())

      val bridge = UserStatusBridge(owner)
      owner.userStatusListener = bridge
      userAgent.addListener(bridge)
    }

    // Phase 3: fetch and report status
    val status = owner.fetchStatus()
    owner.reportStatus(status)
  }

  companion object {
    private val TAG = AgentManager.dev("")
    private val AGENT_ID = AgentManager.dev("")

    private val ALREADY_ATTACHED_MSG = AgentManager.dev("")

    private val LOGGED_IN_PREFIX = AgentManager.dev("")

    private val SYNC_TAG = AgentManager.dev("")

    private val PREFIX = AgentManager.dev("")

    private val ERROR_TAG = AgentManager.dev("")
  }
}
