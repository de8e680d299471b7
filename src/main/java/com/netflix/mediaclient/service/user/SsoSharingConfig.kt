/*
 * Whether this game keeps its SSO token to itself: sharing is off while the SDK config disables SSO.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.SdkConfigAgent

object SsoSharingConfig {
    @JvmStatic
    fun isSharingDisabled(): Boolean = NetflixPlatformProvider.getNetflixPlatform()?.getAgentRepository()
        ?.getAgent(SdkConfigAgent::class.java)?.isSsoDisabled() == true
}
