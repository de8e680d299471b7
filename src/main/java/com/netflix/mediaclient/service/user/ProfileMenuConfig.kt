/*
 * The SDK config's answer to whether a signed-in player sees the profile gate after login and the
 * in-game menu.
 */
package com.netflix.mediaclient.service.user

class ProfileMenuConfig(private val profileGateEnabled: Boolean, private val menuEnabled: Boolean) {
    fun isProfileGateEnabled(): Boolean = profileGateEnabled

    fun isMenuEnabled(): Boolean = menuEnabled
}
