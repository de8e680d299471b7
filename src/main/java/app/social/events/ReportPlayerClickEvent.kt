package app.social.events

import app.social.items.SocialPlayer

/**
 * An event that occurs when a player clicks the button to report a player.
 *
 * @property socialPlayer The player to report.
 * */
data class ReportPlayerClickEvent(
    val socialPlayer: SocialPlayer
) : RelationshipEvent {
    override fun toString(): String {
        return "OnReportPlayerWithDataClick(socialPlayer=$socialPlayer)"
    }
}
