/*
 * Reads kids mode from the game's SDK config: it is on when the server entitles this game to the
 * KIDS_GAME feature (the config agent's isKidsGame), and off without a platform or before the
 * config has come.
 */
package com.netflix.mediaclient.ui.kids

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

@Suppress("UNUSED_PARAMETER")
class KidsConfigImpl(context: Context) : KidsConfig {
    override fun isKidsModeEnabled(): Boolean =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRegistry()
            ?.getAgent(SdkConfigAgent::class.java)?.isKidsGame() == true
}
