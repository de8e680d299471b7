/*
 * Gets a GameUserManager from NetflixPlatformProvider and passes profile listing, logout, profile
 * refresh and profile selection on to it, wrapping each answer in a result type. Each operation
 * first calls waitForGameUserManager, which reuses the cached field or suspends until the platform
 * supplies the agent. If no manager is obtained, each operation returns STATUS_FAILURE with empty
 * or null payloads instead of calling the manager.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import app.lifecycle.StatusConstants

class ProfilesGateRepositoryImpl : ProfilesGateRepository {
    /**
     * Public and settable from Java; once it is non-null, the platform lookup is skipped.
     */
    @JvmField
    var gameUserManager: GameUserManager? = null

    /**
     * A null lookup result is logged and left in the field, so the next call suspends and asks the
     * platform again.
     */
    suspend fun waitForGameUserManager(): GameUserManager? {
        // Try to get cached instance first
        gameUserManager?.let { return it }
        
        // If not available, wait for platform agent
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        
        if (gameUserManager == null) {
            Log.error(
                ProfilesGateFragment.deF(""),
                ProfilesGateFragment.deF("")
            )
        }
        
        return gameUserManager
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val userManager = waitForGameUserManager()
        if (userManager == null) {
            return ProfilesResult(
                StatusConstants.STATUS_FAILURE,
                emptyList(),
                null
            )
        }
        
        val profiles = userManager.profiles().toList()
        val status = StatusConstants.STATUS_SUCCESS
        val activeProfile = userManager.currentProfile()
        
        return ProfilesResult(status, profiles, activeProfile)
    }

    override suspend fun logout(): LogoutResult {
        val userManager = waitForGameUserManager()
        if (userManager == null) {
            return LogoutResult(
                StatusConstants.STATUS_FAILURE,
                null
            )
        }
        
        // The manager's status is returned as is; the result carries no other payload.
        val status = userManager.logout()
        return LogoutResult(status, null)
    }

    override suspend fun refreshProfiles(): Status {
        val userManager = waitForGameUserManager()
        if (userManager == null) {
            return StatusConstants.STATUS_FAILURE
        }
        
        return userManager.refreshProfiles()
    }

    override suspend fun selectProfile(profileId: String, pin: String): SelectProfileResult {
        val userManager = waitForGameUserManager()
        if (userManager == null) {
            return SelectProfileResult(
                StatusConstants.STATUS_FAILURE,
                null
            )
        }
        
        // Copies the status, profile and localizedMessage from the manager's result into this
        // module's SelectProfileResult.
        return userManager.selectProfile(profileId, pin).let { SelectProfileResult(it.status, it.profile, it.localizedMessage) }
    }
    
    companion object {
        const val TAG = ""
    }
}
