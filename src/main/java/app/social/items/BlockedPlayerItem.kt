/*
 * Wraps a SocialPlayer as a SocialItem, passing the player's id on as the itemId.
 */
package app.social.items

data class BlockedPlayerItem(
    val socialPlayer: SocialPlayer
) : SocialItem(
    itemId = socialPlayer.id
)
