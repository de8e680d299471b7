/*
 * Converts stored SocialPlayerEntry records into SocialPlayer UI models, copying fields one to one
 * except presence, which toPlayerStatus converts.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toPlayerStatus

/**
 * Entries without a handle or avatar URL are dropped, so the result can be shorter than the input.
 */
fun List<SocialPlayerEntry>.toSocialPlayers() =
    filter { it.handle != null && it.avatarUrl != null }
        .map { it.toSocialPlayer() }

fun SocialPlayerEntry.toSocialPlayer() =
    SocialPlayer(
        id = ucid,
        handle = handle,
        avatarUrl = avatarUrl,
        status = toPlayerStatus(presence),
        socialEvidences = socialEvidences,
        socialRelationship = relationship,
        presenceAppTitle = presenceAppTitle,
        presenceAppId = presenceAppId,
    )
