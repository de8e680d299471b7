/*
 * Each call to load builds a new SocialRequest from the owner's current client, config, database
 * manager and store. It then returns that request's result for the stored parameter string.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.SocialUiModel
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Runs a social request for [requestParameter] with the agent's dependencies.
 */
internal class SocialRequestCall(
    private val owner: SocialUiAgentImpl,
    private val requestParameter: String
) {
    suspend fun load(agent: UserAgent?): NetflixResult<SocialUiModel> {
        return com.netflix.games.social.request.SocialRequest(
            owner.socialClient,
            owner.socialConfig,
            owner.socialDatabaseManager,
            owner.socialStore
        ).execute(requestParameter)
    }
}
