/*
 * What the PIN view model asks of its repository: select a profile with the PIN the user typed.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import com.netflix.mediaclient.ui.api.SelectProfileResult

interface IProfilePinRepository {
    suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult
}
