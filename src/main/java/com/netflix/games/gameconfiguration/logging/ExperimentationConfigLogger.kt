/*
 * Turns the stages of an experimentation config fetch into analytics events sent through Logger. A
 * caller reports the start with the config URI, then either the end or the error, passing the
 * fetch result, a timestamp and the URI. Each event is stamped with the game-play session id and
 * SDK type read from NetflixPlatformProvider at the moment of the call. Settings is the only state
 * held, and it is read only when the end event is built.
 */
package com.netflix.games.gameconfiguration.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGet
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetEnd
import com.netflix.cl.model.event.discrete.game.mobile.ExperimentationPlayerConfigGetError
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.settings.Settings
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.cloudsave.errors.NetworkErrorInfo

class ExperimentationConfigLogger(private val settings: Settings) : ConfigFetchLogger {
    override fun logConfigGet(configUri: String) {
        val sessionId = NetflixPlatformProvider.gamePlaySessionId
        Logger.logEvent(
            ExperimentationPlayerConfigGet(
                configUri,
                sessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    override fun logConfigGetEnd(
        result: NetflixResult<String>,
        end: Long,
        uri: String,
    ) {
        // The flag passed is the inverse of settings.isDisabled(), so it records whether settings
        // were enabled at logging time. Trace id and authorization are taken from result.error
        // through NetworkErrorInfo.
        Logger.logEvent(
            ExperimentationPlayerConfigGetEnd(
                null,
                !settings.isDisabled(),
                1L,
                NetworkErrorInfo.traceId(result.error),
                NetworkErrorInfo.authorization(result.error),
                end,
                uri,
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }

    override fun logConfigGetError(
        result: NetflixResult<String>,
        end: Long,
        uri: String,
    ) {
        // Error details come from the string forms of result.error and its code. With a null
        // error, Kotlin's nullable toString gives the text "null" for both rather than throwing.
        Logger.logEvent(
            ExperimentationPlayerConfigGetError(
                1L,
                end,
                null,
                ErrorType.config,
                uri,
                ErrorDetails(
                    result.error.toString(),
                    result.error?.code.toString(),
                    false,
                    null,
                    null,
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null,
            ),
        )
    }
}
