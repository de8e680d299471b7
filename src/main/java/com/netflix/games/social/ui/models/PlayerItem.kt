/*
 * Wraps a SocialPlayer in a subtype that names the list it belongs to: suggested friends, friends,
 * invites or blocked players. The base id is always taken from the wrapped player's id, so every
 * item exposes that id whatever its subtype.
 */
package com.netflix.games.social.ui.models

public sealed class PlayerItem(public val id: String) {
    public data class SuggestedFriendItem(
        public val socialPlayer: SocialPlayer,
    ) : PlayerItem(socialPlayer.id)

    public data class MyFriendItem(
        public val socialPlayer: SocialPlayer,
    ) : PlayerItem(socialPlayer.id)

    public data class InviteItem(
        public val socialPlayer: SocialPlayer,
    ) : PlayerItem(socialPlayer.id)

    public data class BlockedPlayerItem(
        public val socialPlayer: SocialPlayer,
    ) : PlayerItem(socialPlayer.id)
}
