/*
 * Converts network player responses into SocialPlayer results. Both functions use the same
 * fallback order: the data if present, then the response's own error code and message, and finally
 * a generic error with code -1 when the result holds neither.
 */
@file:JvmName("SystemMetricsMapper")

package com.netflix.games.social.operations

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.PlayerResponse
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toSocialState

fun toPlayers(result: NetflixResult<List<PlayerResponse>>): NetflixResult<List<SocialPlayer>> {
    return result.data?.let {
        // Entries missing a playerId or handle are dropped, so three responses with one missing
        // handle give two players. An empty or fully filtered list still yields a data result, not
        // an error.
        val players = it.filter { metric ->
            // skip players without an id or a handle
            metric.playerId != null && metric.handle != null
        }.map { metric ->
            SocialPlayer(
                metric.presence,
                metric.playerId,
                metric.handle,
                metric.relationship.toSocialState(),
                metric.avatarUrl,
                metric.gameTitle,
                metric.lastSeen,
                metric.statusMessage,
                metric.updatedAt,
            )
        }
        NetflixResult.withData(players)
    } ?: result.error?.let {
        NetflixResult.withError(it.code, it.message)
    } ?: NetflixResult.withError(-1, "Unknown error")
}

/**
 * Unlike toPlayers, the single response is not checked for a null playerId or handle before
 * building the player.
 */
fun toPlayer(result: NetflixResult<PlayerResponse>): NetflixResult<SocialPlayer> {
    return result.data?.let {
        val player = SocialPlayer(
            it.presence,
            it.playerId,
            it.handle,
            it.relationship.toSocialState(),
            it.avatarUrl,
            it.gameTitle,
            it.lastSeen,
            it.statusMessage,
            it.updatedAt,
        )
        NetflixResult.withData(player)
    } ?: result.error?.let {
        NetflixResult.withError(it.code, it.message)
    } ?: NetflixResult.withError(-1, "Unknown error")
}
