/*
 * The actions that a player's relationship sheet offers on another player: remove a friend,
 * block, unblock or report.
 */
package app.social.actions

enum class RelationshipActionType {
    REMOVE_FRIEND,
    BLOCK,
    UNBLOCK,
    REPORT,
}
