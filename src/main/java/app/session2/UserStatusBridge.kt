/*
 * Reacts to user-agent events. When a logout completes, or a login succeeds, it reruns the profile
 * resync from AgentStarter's first phase, then applies LogoutTarget or LoginTarget. Data updates,
 * logout requests and flag changes are ignored. Each resync syncs the profile, stores it in the
 * ProfileHolder, flushes preferences, applies the target and checks readiness.
 */
package app.session2

import app.graphql.calls.SyncCall
import app.graphql3.GraphQlRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.SharedPrefs
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AgentStarter creates one instance and stores it as owner.userStatusListener before adding it to
 * the agent.
 */
class UserStatusBridge(private val owner: AgentManager) : UserStatusListener {

  override fun onUserDataUpdated() {
    // no-op
  }

  override fun onLogoutRequested(reason: UserAgent.LogoutReason?) {
    // no-op
  }

  override fun onLogoutComplete() {
    // launch returns at once, so the callback does not block. The resync runs later in the owner's
    // scope, switched to owner.dispatcher.
    owner.launch {
      withContext(owner.dispatcher) {
        try {
          Log.debug(TAG, PREFIX + SessionTarget.LogoutTarget.name)

          val syncCall = SyncCall(owner.client(), owner.graphQLRepository as GraphQlRepository)
          val profileResponse = syncCall.sync()

          // Store the updated profile.
          (owner.profileState.value as ProfileHolder).setProfile(profileResponse)
          SharedPrefs.flushPreferences(owner.context)

          // The target is applied only after the new profile is stored and preferences are
          // flushed.
          owner.applyTarget(SessionTarget.LogoutTarget)
          (owner.profileState.value as ProfileHolder)
            .details()
            .isReady()
        } catch (ex: Exception) {
          // A failed sync or store skips applyTarget. The error is logged and nothing is retried.
          ProfileHolder.logger.logError(ERROR_TAG, ex)
        }
      }
    }
  }

  override fun onUserFlagChanged(flag: Boolean) {}

  override fun onLoginComplete(success: Boolean) {
    // A failed login starts no resync and leaves the stored profile as it was.
    if (success) {
      owner.launch {
        withContext(owner.dispatcher) {
          try {
            Log.debug(TAG, PREFIX + SessionTarget.LoginTarget.name)

            val syncCall = SyncCall(owner.client(), owner.graphQLRepository as GraphQlRepository)
            val profileResponse = syncCall.sync()

            // Store the updated profile.
            (owner.profileState.value as ProfileHolder).setProfile(profileResponse)
            SharedPrefs.flushPreferences(owner.context)

            // Using LoginTarget is the only difference from the logout path.
            owner.applyTarget(SessionTarget.LoginTarget)
            (owner.profileState.value as ProfileHolder)
              .details()
              .isReady()
          } catch (ex: Exception) {
            ProfileHolder.logger.logError(ERROR_TAG, ex)
          }
        }
      }
    }
  }

  companion object {
    private val TAG = AgentManager.dev("")
    private val PREFIX = AgentManager.dev("")

    private val ERROR_TAG = AgentManager.dev("")
  }
}
