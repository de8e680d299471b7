/*
 * Abstract base that holds the game, platform, user and session objects for subclasses, which
 * implement checkUserAuth and report its outcome through UserAuthCallback; the context argument is
 * not kept as a property.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.session.GameSession

abstract class GameSessionHandler(
    context: Context,
    protected val gameAppContext: GameAppContext,
    protected val netflixPlatform: NetflixPlatform,
    protected val userAgent: UserAgent,
    protected val gameSession: GameSession
) {

    abstract fun checkUserAuth(callback: UserAuthCallback)

    interface UserAuthCallback {
        fun onCheckUserAuth(statusCode: StatusCode, logReason: String?)
    }
}
