/*
 * The player gate as the access service asks about it: a game has the gate feature when the SDK
 * config gates at least one of its locations.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

class PlayerGateConfigProvider private constructor() {
    fun isFeatureSupported(): Boolean = PlayerGateDialog.playerGateConfig()?.gateLocations?.isNotEmpty() == true

    companion object {
        @JvmStatic
        fun getPlayerGateConfigProvider(): PlayerGateConfigProvider = PlayerGateConfigProvider()
    }
}
