/*
 * Reports another player to the server, then hands the request outcome to handleResult together
 * with the player's id and the agent, which returns the final result.
 */
package com.netflix.games.social.ui.core

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.ReportPlayerRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.PlayerProfileModel
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Sends the report request for [gameProfile] and applies the outcome to the local social database.
 */
internal suspend fun SocialUiController.submitPlayerReport(
    agent: UserAgent,
    gameProfile: PlayerProfileModel,
    startDestination: String,
): NetflixResult<SocialOperationResult> {
    val deeplinkUri = ReportPlayerRequest(agent.requestContext, gameProfile, startDestination)
        .execute()
    val targetTag = gameProfile.playerId()
    // The lambda receives the social UI and the id as targetTag and records the report through
    // reportPlayer.
    return handleResult(deeplinkUri, targetTag, agent) { socialUi, targetTag ->
        socialUi.reportPlayer(targetTag)
    }
}
