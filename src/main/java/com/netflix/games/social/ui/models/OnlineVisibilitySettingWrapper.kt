/*
 * Pairs each visibility choice with the token and UI test tag shown for it; only Friends
 * carries extra data, the nullable title of the game being played.
 */
package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.token.Token

public sealed interface OnlineVisibilitySettingWrapper {
    /** Design token shown for this visibility setting. */
    public val token: Token
    public val testTag: String

    public data object OnlyYou : OnlineVisibilitySettingWrapper {
        /**
         * The narrower override type lets code holding OnlyYou read Token.Private without a cast.
         */
        override val token: Token.Private = Token.Private
        override val testTag: String = "Test Tag OnlyYou"
    }

    public data class Friends(val remotePlaybackTitle: String?) : OnlineVisibilitySettingWrapper {
        override val token: Token.Friends = Token.Friends
        override val testTag: String = "Test Tag OnlyFriends"
    }
}
