/*
 * Provides the shared base for coroutine profile switch workflows, which run on the given context
 * (IO by default). Subclasses implement switchProfile and finish by calling onSelectProfileEnded.
 * That method tells every user status listener about the outcome and returns the selection result.
 * The profile holder is read from the user agent once, at construction.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Base for profile switch workflows.
 *
 * Calling [onSelectProfileEnded] notifies the user agent's listeners about the profile change:
 * onProfileChangeStarting, onProfileChange and onCurrentProfileReadyToUse.
 */
abstract class ProfileSwitchWorkflow protected constructor(
    protected val userAgent: UserAgentImpl,
    context: CoroutineContext = Dispatchers.IO
) : CoroutineScope {

    override val coroutineContext = context

    protected val profileHolder = with(userAgent) { getProfileHolder() }

    abstract suspend fun switchProfile(
        profileGuid: String, profileName: String?
    ): UserAgent.ProfileSelectionResult

    /**
     * Uses two loops so every listener gets onProfileChangeStarting before any listener gets
     * onProfileChange. For example, on an error status each listener gets false twice and never
     * gets onCurrentProfileReadyToUse.
     */
    protected suspend fun onSelectProfileEnded(status: Status, profileName: String? = null): UserAgent.ProfileSelectionResult =
        withContext(Dispatchers.IO) {
            profileHolder.getCurrentProfile()?.getProfileGuid()

            Log.d(TAG, "selectProfileEnded with status: $status," +
                    " current profile name is: ${profileHolder.getCurrentProfile()?.getProfileName()}")

            // onProfileChangeStarting(false) is expected for failed statuses
            for (callback in userAgent.getUserStatusListeners()) {
                callback.onProfileChangeStarting(status.isError().not())
            }

            // onProfileChange
            for (callback in userAgent.getUserStatusListeners()) {
                callback.onProfileChange(
                        status.isError().not()
                )
                // This is checked again for each listener. It needs both a success status and a
                // profile the user agent reports as ready to use.
                if (status.isSuccess() && userAgent.isProfileReadyToUse) {
                    callback.onCurrentProfileReadyToUse()
                }
            }

            // Reads the current profile after all listeners have been called, and returns the
            // given profile name unchanged, even if it is null.
            return@withContext UserAgent.ProfileSelectionResult(status, profileHolder.getCurrentProfile(), profileName)
        }

    companion object {
        private const val TAG = "nf_ProfileSwitchWorkflow"
    }
}
