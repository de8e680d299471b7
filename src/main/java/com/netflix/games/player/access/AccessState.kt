/*
 * What an access check decided the game must do next: let the player in, or show a sign-in,
 * profile-gate, registration, copy-link, discovery, moderation or error screen. NOT_READY is the
 * state before any check has run. The service names it CheckAccessState, the SSO sign-in
 * PlayerAccessAction, the SDK screens and deep links PlayerAccessStatus.
 */
package com.netflix.games.player.access

enum class AccessState {
    NOT_READY,
    PLAYER_ACCESS_OK,
    PLAYER_ACCESS_LOST,
    SHOW_LOGIN_SCREEN,
    SHOW_PROFILE_GATE,
    SHOW_REGISTRATION_SCREEN,
    SHOW_COPY_LINK,
    SHOW_DISCOVERY_HOME,
    SHOW_DISCOVERY_PROFILE_GATE,
    MODERATION_ENFORCEMENT,
    SHOW_ERROR,
    TRY_OFFLINE_ON_NETWORK_ERROR,
}

typealias CheckAccessState = AccessState

typealias PlayerAccessAction = AccessState

typealias PlayerAccessStatus = AccessState
