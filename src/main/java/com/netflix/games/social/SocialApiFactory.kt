package com.netflix.games.social

import android.content.Context
import com.netflix.games.config.UiLocalConfig
import com.netflix.games.flags.UiFeatureFlags
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.user.UserAgent

/**
 * This class is the singleton instance responsible for creating [SocialApi].
 */
public object SocialApiFactory {
    /**
     * @param context an [Context] instance.
     * @param netflixUserAgent a [UserAgent] instance.
     * @param uiCallbacks callback functions for the social UI.
     * @param uiFeatureFlags feature flags for the social UI.
     * @param uiLocalConfig local configuration for the social UI.
     * @param logger the logger of [SocialApiImpl].
     */
    @JvmStatic
    fun create(
        context: Context,
        netflixUserAgent: UserAgent,
        uiCallbacks: SocialUiCallbacks,
        uiFeatureFlags: UiFeatureFlags,
        uiLocalConfig: UiLocalConfig,
        logger: Logger
    ): SocialApi =
        SocialApiImpl(
            SocialServiceImpl(
                context,
                netflixUserAgent,
                uiCallbacks,
                uiFeatureFlags,
                uiLocalConfig
            ),
            logger
        )
}
