/*
 * Builds the add-friends screen by collecting the AddFriendsViewModel's flows and handing them,
 * with its event handlers and a localized title, to SocialScreenScaffold. The search bar section
 * is wrapped in a list of at most one element. The screen's own body is supplied as a
 * contentOverride that shows search results with width-dependent padding. A private fixed list
 * holding one suggested-friend section is also kept here.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.friendlist.FriendSection
import com.netflix.games.social.ui.components.friendlist.FriendSectionType
import com.netflix.games.social.ui.components.search.SearchResultsSection
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.games.social.ui.models.Presence
import com.netflix.games.social.ui.models.SocialFriend
import com.netflix.games.social.ui.viewmodels.AddFriendsViewModel
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.persistentListOf

@Composable
fun AddFriendsScreen(
    uiState: AddFriendsViewModel,
    modifier: Modifier = Modifier,
) {
    val uiEventHandler = uiState.uiEventHandler
    val clEventHandler = uiState.clEventHandler
    val appView = uiState.appView

    val featureEnabled by uiState.featureEnabled.collectAsStateWithLifecycle()
    val searchEnabled by uiState.searchEnabled.collectAsStateWithLifecycle()
    val searchInProgress by uiState.searchInProgress.collectAsStateWithLifecycle()
    val error by uiState.errorState.collectAsStateWithLifecycle()
    val firstSection by uiState.firstSection.collectAsStateWithLifecycle()
    val secondSection by uiState.secondSection.collectAsStateWithLifecycle()
    val thirdSection by uiState.thirdSection.collectAsStateWithLifecycle()
    val modules by uiState.modules.collectAsStateWithLifecycle()
    // This uses the plain Flow overload, which needs an initial value, so the section is null
    // until the first emission. Until then resultsSection is an empty list; after a single
    // non-null emission it becomes a one-element list.
    val searchBarSection by uiState.searchBarSection.collectAsStateWithLifecycle(initialValue = null)
    // Only searchResults reaches the contentOverride; every other collected value goes to the
    // scaffold.
    val searchResults by uiState.searchResults.collectAsStateWithLifecycle()

    // A single-element list when a search bar section is present, otherwise empty.
    val resultsSection = searchBarSection?.let { persistentListOf(it) } ?: persistentListOf()

    // Most arguments are passed by position, so their order must follow the scaffold's parameter
    // order; only showSnapshotButton and contentOverride are named. Inside the override, the width
    // check picks 10 dp of vertical padding on wide layouts and 20 dp otherwise, and the results
    // fill the available width.
    SocialScreenScaffold(
        stringResource(R.string.social_add_friends_screen_title),
        featureEnabled,
        searchInProgress,
        error,
        searchEnabled,
        resultsSection,
        uiEventHandler,
        clEventHandler,
        appView,
        firstSection,
        secondSection,
        thirdSection,
        modules,
        modifier,
        "test_tag_add_friends_screen",
        showSnapshotButton = true,
        contentOverride = {
            val isWideLayout = overWidthThreshold()
            SearchResultsSection(
                uiEventHandler,
                searchResults,
                Modifier
                    .padding(
                        vertical = if (isWideLayout) 10.dp else 20.dp,
                    ).fillMaxWidth(),
            )
        },
    )
}

// Sample suggested-friends section holding one placeholder friend.
private val sampleSections =
    listOf(
        FriendSection(
            type = FriendSectionType.SuggestedFriend,
            header = R.string.social_add_friends_screen_suggested_friends_section_header,
            friends =
                persistentListOf(
                    FriendListItem.Friend(
                        SocialFriend(
                            id = "1",
                            displayName = "name",
                            handle = "handle",
                            presence = Presence.Away,
                            avatarPaths = emptyList(),
                            relationship = SocialRelationship.NONE,
                        ),
                    ),
                ),
        ),
    )
