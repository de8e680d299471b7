/*
 * The commands the social web view sends to the web app; a navigation command is logged as a
 * session under its action.
 */
package com.netflix.games.social.ui.webview

enum class CommandAction {
    OPEN,
    OPEN_HOME,
    OPEN_PROFILE,
    OPEN_GAME,
    OPEN_INVITE,
    OPEN_FRIENDS,
    OPEN_NOTIFICATIONS,
    GAMEPLAY_SESSION_ID,
    MESSAGE,
    GO_BACK,
    ALERT_RESPONSE,
}
