/*
 * Handles one broadcast action, which opens the social modal for the player named by the
 * playerGuid extra.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatform

object SocialCommands : HeadlessCommands("nf_SocialCommands") {

    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            "com.netflixgames.HEADLESS_SHOW_SOCIAL_ACTION_SHEET",
        ).map(::IntentFilter)
    }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // The `!!` throws when playerGuid is absent. This happens inside the receiver's coroutine,
        // so no modal is shown.
        val playerGuid = intent.getStringExtra("playerGuid")!!
        NetflixGames.getInstance().socialApi.showSocialModal(playerGuid)
    }
}
