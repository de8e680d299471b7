/*
 * Carries each AccessClientImpl call to the player access service under the name the service
 * gives it: the authorization code is the service's player token, refreshing the state runs a new
 * access check and clearing it resets the last check result.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult

class AccessController internal constructor(private val access: PlayerAccess) {
    fun registerEventHandler(eventHandler: EventHandler) = access.addEventHandler(eventHandler)

    fun unregisterEventHandler(eventHandler: EventHandler) = access.removeEventHandler(eventHandler)

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo> = access.getPlayerTransferInfo()

    suspend fun requestPlayerAccess(displayUpsell: Boolean): NetflixResult<PlayerAccessInfo> =
        access.requestPlayerAccess(displayUpsell)

    suspend fun getAuthorizationCode(): NetflixResult<String> = access.requestPlayerToken()

    fun showAccessButton(activity: Activity, location: Location): NetflixResult<Unit> =
        access.showNetflixAccessButton(activity, location)

    fun hideAccessButton(activity: Activity): NetflixResult<Unit> = access.hideNetflixAccessButton(activity)

    suspend fun showParentalGateModal(): NetflixResult<ParentalGateResult> = access.showParentalGate()

    fun presentUpgradeMembership() = access.showUpgradeMembership()

    suspend fun refreshState() {
        access.checkPlayerAccess()
    }

    suspend fun clearState() = access.resetCheckAccessResult()

    /** The access service behind this controller, whose latest check result deep links wait on. */
    fun playerAccess(): PlayerAccess = access
}
