/*
 * Wraps a SocialPlayer as a SocialItem keyed by the player's id.
 */
package app.social.items

data class SuggestedFriendItem(
    val socialPlayer: SocialPlayer
) : SocialItem(itemId = socialPlayer.id)
