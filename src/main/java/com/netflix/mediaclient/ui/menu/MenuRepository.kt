/*
 * What the game menu's view model reads and does through its repository: the profiles and their
 * selection, sign-out, the device and app details the about screen shows, the help URL, the
 * sign-up and upgrade options and the auto-login token.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import com.netflix.nfgsdk.internal.request.token.CreateAutoLoginTokenRequest

interface MenuRepository {
    suspend fun getProfilesList(): ProfilesResult

    suspend fun refreshProfiles(): Status

    suspend fun selectProfile(profileGuid: String, pin: String): UserAgent.SelectProfileResult

    suspend fun logout(): Status

    suspend fun getEsn(): String

    suspend fun getHelpUrl(context: Context, fallbackUrl: String): String

    fun getNgpUserVersion(): String

    fun getGameAppVersion(context: Context): String

    fun getGameAppBuildVersion(context: Context): String

    fun getMessagingOnboardingInfo(context: Context): String

    suspend fun getCurrentGameTitle(): String?

    suspend fun getCurrentGameId(): Int?

    fun hasPlayedGame(): Boolean

    fun isRegisteredGuestModeEnabled(): Boolean

    fun isSignUpEnabled(): Boolean

    suspend fun createAutoLoginToken(): CreateAutoLoginTokenRequest.TokenResult

    suspend fun getLocalizedNetflixGamesLogo(): String?

    suspend fun fetchAccountUpgradeConfig(): FetchAccountUpgradeConfigResult

    fun clear()

    /** The upgrade configuration the account upgrade mutation answered, with its status. */
    data class FetchAccountUpgradeConfigResult(
        val status: Status,
        val status_game_trial: NGP_GameTrialStatus?,
        val accountUpgradeConfig: NgpAccountUpgradeMutation.Data?,
    )
}
