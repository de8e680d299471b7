/*
 * Turns each list of suggested players into one FriendsSection for the downstream collector, typed
 * SuggestedFriend, headed by the suggested-friends string resource and holding one Suggested item
 * per player.
 */
package com.netflix.games.social.ui.a

import com.netflix.games.social.ui.components.section.FriendsSection
import com.netflix.games.social.ui.components.section.FriendsSectionType
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestedFriendsCollector(private val flow: FlowCollector<FriendsSection>) : FlowCollector<List<SocialPlayer>> {

    /**
     * An empty list still emits a section with no items, and players keep the order they arrived
     * in.
     */
    override suspend fun emit(value: List<SocialPlayer>) {
        flow.emit(
            FriendsSection(
                FriendsSectionType.SuggestedFriend,
                R.string.social_add_friends_screen_suggested_friends_section_header,
                true,
                value.map { fr -> FriendListItem.Suggested(fr) }.toImmutableList()
            )
        )
    }
}
