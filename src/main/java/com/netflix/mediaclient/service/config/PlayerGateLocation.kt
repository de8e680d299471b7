/*
 * Lists the places where a player gate can appear. Each place is tied to its ParentalGateLocation
 * value, and the companion maps the GraphQL location type onto these places.
 */
package com.netflix.mediaclient.service.config

import com.netflix.cl.model.game.mobile.ParentalGateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerGateLocationType

enum class PlayerGateLocation(val parentalGateLocation: ParentalGateLocation) {
    PRIVACY_POLICY(ParentalGateLocation.privacyPolicy),
    SDK_HELP_PAGE(ParentalGateLocation.helpPage),
    LEARN_MORE_PAGE(ParentalGateLocation.learnMore),
    IN_GAME_MENU(ParentalGateLocation.menu),
    SIGN_UP(ParentalGateLocation.signUp),
    SIGN_IN(ParentalGateLocation.signIn),
    RESET_PASSWORD(ParentalGateLocation.resetPassword),
    APP_OPEN(ParentalGateLocation.appOpen),
    API_INITIATED(ParentalGateLocation.apiInitiated);

    companion object {
        @JvmStatic
        fun fromCached(cached: PlayerGateLocationType): PlayerGateLocation? {
            return when (cached) {
                PlayerGateLocationType.PRIVACY_POLICY -> PRIVACY_POLICY
                PlayerGateLocationType.SDK_HELP_PAGE -> SDK_HELP_PAGE
                PlayerGateLocationType.LEARN_MORE_PAGE -> LEARN_MORE_PAGE
                PlayerGateLocationType.IN_GAME_MENU -> IN_GAME_MENU
                PlayerGateLocationType.SIGN_UP -> SIGN_UP
                PlayerGateLocationType.SIGN_IN -> SIGN_IN
                PlayerGateLocationType.RESET_PASSWORD -> RESET_PASSWORD
                PlayerGateLocationType.APP_OPEN -> APP_OPEN
                PlayerGateLocationType.API_INITIATED -> API_INITIATED
                PlayerGateLocationType.UNKNOWN__ -> null
            }
        }
    }
}
