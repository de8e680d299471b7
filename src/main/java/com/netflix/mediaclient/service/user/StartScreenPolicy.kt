/*
 * Which screen the SDK opens first once a player is in: the discovery home, the profile gate or
 * neither. ConfigPageGate answers it from the config's post-login navigation.
 */
package com.netflix.mediaclient.service.user

internal interface StartScreenPolicy {
    fun shouldShowDiscoveryHome(): Boolean

    fun shouldShowProfileGate(): Boolean

    /** After this, neither start screen is reported. */
    fun disable()
}
