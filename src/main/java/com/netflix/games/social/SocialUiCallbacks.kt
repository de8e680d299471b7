/*
 * How the social service opens the SDK's social panels: the player card, the block confirmation
 * and the report confirmation (the SDK UI's showSocialPlayerPanel, showBlockPlayerPanel and
 * showReportPlayerPanel): SdkUiApi is one.
 */
package com.netflix.games.social

interface SocialUiCallbacks {
    fun showSocialPlayerPanel(playerId: String)

    fun showBlockPlayerPanel(playerId: String)

    fun showReportPlayerPanel(playerId: String)
}
