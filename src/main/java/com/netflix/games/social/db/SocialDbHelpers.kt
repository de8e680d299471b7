/*
 * Converts stored SocialPlayerEntry records into SocialPlayer UI models, copying fields one to one
 * except presence, which PresenceMapper converts.
 */
package com.netflix.games.social.db

import com.netflix.games.social.PresenceMapper
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Entries without a handle or avatar URL are dropped, so the result can be shorter than the input.
 */
fun List<SocialPlayerEntry>.toSocialPlayers() =
    filter { it.handle != null && it.avatarUrl != null }
        .map { it.toSocialPlayer() }

fun SocialPlayerEntry.toSocialPlayer() =
    SocialPlayer(
        id = ucid,
        displayName = handle,
        avatarURL = avatarUrl,
        presence = PresenceMapper.toPresenceMetrics(presence),
        socialEvidences = socialEvidences,
        relationship = relationship,
        appTitle = presenceAppTitle,
        appId = presenceAppId,
        playerBlockedTimestamp = playerBlockedTimestamp,
    )
