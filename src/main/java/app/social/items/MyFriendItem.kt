/*
 * Wraps a SocialPlayer as a SocialItem, taking the itemId from the player's id.
 */
package app.social.items

data class MyFriendItem(
    val socialPlayer: SocialPlayer
) : SocialItem(
    itemId = socialPlayer.id
)
