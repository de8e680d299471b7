/*
 * Finds what the social web view needs from the platform: the signed-in user's agent, through
 * which it asks for the auto-login token of the web app.
 */
package com.netflix.games.social.ui.locator

import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import com.netflix.nfgsdk.internal.request.RequestStatus
import com.netflix.nfgsdk.internal.request.token.CreateAutoLoginTokenRequest

object SocialServiceLocator {
    fun socialRepo(): SocialTokenRepo =
        SocialTokenRepo(NetflixPlatformProvider.getNetflixPlatform()?.agents()?.getAgent(UserAgent::class.java))
}

class SocialTokenRepo internal constructor(private val userAgent: UserAgent?) {
    /** Without a platform's user agent there is no signed-in user, so no token. */
    internal suspend fun createAutoLoginToken(): CreateAutoLoginTokenRequest.TokenResult =
        userAgent?.let { CreateAutoLoginTokenRequest(it, TokenScope.WEBVIEW_MOBILE_GAME).createAutoLoginTokenRequest() }
            ?: CreateAutoLoginTokenRequest.TokenResult(RequestStatus.Unknown, null)
}
