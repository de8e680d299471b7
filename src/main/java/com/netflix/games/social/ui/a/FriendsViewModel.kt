/*
 * Turns the repository's incoming invites and friends into two ordered UI sections, and reloads
 * both on request. Each source is shared in viewModelScope and re-sorted on every new list.
 * combine then merges them into an invites section followed by a friends section. The friends
 * comparator needs friendSortKey, so it is built inside a flow builder once collection starts.
 */
package com.netflix.games.social.ui.a

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.friends.FriendSection
import com.netflix.games.social.ui.components.friends.FriendSectionType
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

public open class FriendsViewModel(
    private val repo: SocialRepo,
    view: AppView,
    metric: SocialLogger = DefaultSocialLogger()
) : BaseSocialViewModel(repo, view, metric) {
    /**
     * The shared list stays live until 5 seconds after the last collector stops. The null seed is
     * dropped, so nothing is emitted before the repository delivers its first list.
     */
    private val sortedInvites =
        SortedListFlow(repo.incomingInvites().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null).filterNotNull())

    // The friends comparator depends on a value that has to be loaded first.
    private val sortedFriends =
        flow {
            val collator = FriendComparator(repo.friendSortKey())
            val flow = repo.friends().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null).filterNotNull()
            emitAll(ComparatorSortedFlow(flow, collator))
        }

    // Reloads both lists in parallel; true only if neither load reported an error.
    final override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
        val tasks = listOf(
            async { repo.refreshInvites() },
            async { repo.refreshFriends() }
        )
        // awaitAll waits for both results: if invites succeed but friends carry an error, the
        // result is false. A thrown exception propagates instead of returning false.
        awaitAll(*tasks.toTypedArray()).none { it.error != null }
    }

    /**
     * Emits nothing until both sorted flows have produced a list, then rebuilds both sections
     * whenever either one changes.
     */
    val sections = combine(sortedInvites, sortedFriends) { incoming, friends ->
        persistentListOf(
            FriendSection(
                FriendSectionType.IncomingInvite,
                R.string.social_friends_screen_friend_requests_section_header,
                false,
                incoming.map { FriendListItem.Invite(it) }.toImmutableList()
            ),
            FriendSection(
                FriendSectionType.MyFriend,
                R.string.social_friends_screen_my_friends_section_header,
                true,
                friends.map { FriendListItem.Friend(it) }.toImmutableList()
            )
        )
    }

    companion object
}
