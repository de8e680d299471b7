/*
 * Turns each access-button UI event and API call into one event sent through Logger. The object
 * holds no state. The show and hide methods read the game play session id on every call, so each
 * event carries whichever session is current when it is logged.
 */
package com.netflix.mediaclient.ui.impl

import androidx.compose.runtime.internal.StabilityInferred
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.NetflixAccessButtonRequest
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.service.NetflixPlatformProvider

@StabilityInferred(parameters = 1)
object SdkUICLImpl : SdkUICL {
    override fun logNetflixAccessButtonPresented() {
        Logger.logEvent(Presented(AppView.gameNetflixAccessButton, false, null))
    }

    /**
     * A selection is logged with ViewAccountMenuCommand as its command, tying a tap on the button
     * to opening the account menu.
     */
    override fun logNetflixAccessButtonSelected() {
        Logger.logEvent(
            Selected(
                AppView.gameNetflixAccessButton,
                null,
                CommandValue.ViewAccountMenuCommand,
                null,
            ),
        )
    }

    override fun logShowNetflixAccessButtonApi() {
        Logger.logEvent(NetflixAccessButtonRequest(
            CommandValue.ShowCommand, NetflixPlatformProvider.getGamePlaySessionId()))
    }

    /**
     * This differs from the show method only in the command value.
     */
    override fun logHideNetflixAccessButtonApi() {
        Logger.logEvent(NetflixAccessButtonRequest(
            CommandValue.HideCommand, NetflixPlatformProvider.getGamePlaySessionId()))
    }

    /**
     * The error type is fixed, so every failure reported here is grouped under the access button
     * API. errorCode goes into ErrorDetails, and errorReason, which may be null, is passed
     * separately.
     */
    override fun logNetflixAccessButtonApiError(errorCode: String, errorReason: String?) {
        Logger.logEvent(ErrorOccurred(
            null,
            ErrorType.netflixAccessButtonApi,
            ErrorDetails(errorCode, null, false, null, null),
            errorReason
            ))
    }
}
