/*
 * Sends a GAME_PRESENCE setting request for the current profile with the given end value and
 * returns its result; the UI agent is notified only when that result carries data.
 */
package com.netflix.games.social.ui.agent

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialSettingRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd

internal suspend fun updateGamePresence(
    agent: UserAgent,
    end: SocialRemoveFriendEnd,
    uiAgent: SocialUiAgentImpl,
): NetflixResult<SocialOperationResult> {
    val collector = SocialSettingRequest(agent.currentProfileId, "GAME_PRESENCE", end)
    val result: NetflixResult<SocialOperationResult> = collector.execute()

    result.data?.let {
        uiAgent.onPresenceSettingChanged(end)
    }

    return result
}
