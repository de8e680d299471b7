/*
 * The SDK configuration's say on the profile gate and the profile menu, which decides whether a
 * player whose profile is ready is still shown either of them.
 */
package com.netflix.mediaclient.service.user

data class ProfileMenuConfig(
    private val profileGateEnabled: Boolean,
    private val menuEnabled: Boolean,
) {
    fun isProfileGateEnabled(): Boolean = profileGateEnabled

    fun isMenuEnabled(): Boolean = menuEnabled
}
