/*
 * The player access service that AccessController drives: access checks and their latest result,
 * the player token, transfer info, the parental gate, the upgrade screen, the access button and
 * the access event handlers.
 */
package com.netflix.games.player.access

import android.app.Activity
import com.netflix.games.NetflixResult
import kotlinx.coroutines.flow.Flow

interface PlayerAccess {
    suspend fun checkPlayerAccess(): CheckAccessResult

    fun observeCheckAccessResult(): Flow<CheckAccessResult>

    suspend fun resetCheckAccessResult()

    suspend fun requestPlayerToken(): NetflixResult<String>

    fun showUpgradeMembership()

    fun showNetflixAccessButton(activity: Activity, location: Location): NetflixResult<Unit>

    fun hideNetflixAccessButton(activity: Activity): NetflixResult<Unit>

    fun addEventHandler(handler: EventHandler)

    fun removeEventHandler(handler: EventHandler)

    fun getPlayerTransferInfo(): NetflixResult<PlayerTransferInfo>

    suspend fun showParentalGate(): NetflixResult<ParentalGateResult>

    suspend fun requestPlayerAccess(displayUpsell: Boolean): NetflixResult<PlayerAccessInfo>
}
