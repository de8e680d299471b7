/*
 * Wraps a SocialPlayer as a SocialItem whose itemId is the player's id.
 */
package app.social.items

data class InviteItem(
    val socialPlayer: SocialPlayer
) : SocialItem(itemId = socialPlayer.id)
