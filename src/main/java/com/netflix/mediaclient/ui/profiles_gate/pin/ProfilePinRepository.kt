/*
 * Asks the user manager agent to select a profile with a PIN and pairs the returned status with
 * the manager's current profile. If the agent cannot be obtained, it logs and returns NO_PROFILES
 * with no profile.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.StatusCodes
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.api.SelectProfileResult
import app.platform.agent.ConnectionListener

class ProfilePinRepository : IProfilePinRepository {
    override suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult {
        val userManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (userManager != null) {
            val result = userManager.selectProfile(profileGuid, pin)
            // The profile comes from currentProfile after the call, not from the call's own
            // result.
            return SelectProfileResult(result.status, userManager.currentProfile)
        }

        Log.e(TAG, "selectProfile NetflixPlatformProvider registerAgentReadyListener failed")
        // Returns a null profile with NO_PROFILES, so callers must handle an absent profile.
        return SelectProfileResult(StatusCodes.NO_PROFILES, null)
    }

    companion object {
        const val TAG: String = "nf_ProfilePinRepository"

        fun PlQ(encoded: String): String = ConnectionListener.decrypt(encoded)
    }
}
