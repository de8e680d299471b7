/*
 * The screens of the social web app that WebViewActivity opens; a ViewRequest names one to the
 * web app by its name.
 */
package com.netflix.games.social.ui.webview

enum class SocialView {
    HOME,
    FRIENDS_LIST,
    PLAYER_ACTION,
    BLOCK_PLAYER,
    REPORT_PLAYER,
    PRIVACY_SETTINGS,
    BLOCKED_PLAYERS,
}
