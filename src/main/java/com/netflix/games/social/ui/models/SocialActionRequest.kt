/*
 * One social action that the player asks for on another player, as the repository contracts
 * take it.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialAction

data class SocialActionRequest(
    val playerId: String,
    val action: SocialAction,
)
