/*
 * What the profiles gate asks of the signed-in user: the profiles, a switch, a refresh and logout.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult

interface ProfilesGateRepository {
    suspend fun getProfilesList(): ProfilesResult
    suspend fun logout(): LogoutResult
    suspend fun refreshProfiles(): Status
    suspend fun selectProfile(profileId: String, pin: String): SelectProfileResult
}
