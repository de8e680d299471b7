/*
 * Defines the two online visibility choices and a companion factory that maps the GraphQL enum
 * onto them.
 */
package com.netflix.games.social.ui.models

import com.netflix.nfgsdk.internal.graphql.data.type.SocialRemoveFriendEnd

public enum class OnlineVisibilitySetting {
    ONLY_YOU,
    ONLY_FRIENDS;

    public companion object {
        /**
         * Maps the GraphQL visibility value; an unknown or missing value gives null.
         */
        public fun fromRemoveFriendEnd(status: SocialRemoveFriendEnd?): OnlineVisibilitySetting? {
            return when (status) {
                SocialRemoveFriendEnd.YOU -> ONLY_YOU
                SocialRemoveFriendEnd.FRIENDS -> ONLY_FRIENDS
                // Listing UNKNOWN__ and null explicitly keeps this when exhaustive, so a new
                // constant in SocialRemoveFriendEnd becomes a compile error here.
                SocialRemoveFriendEnd.UNKNOWN__, null -> null
            }
        }
    }
}
