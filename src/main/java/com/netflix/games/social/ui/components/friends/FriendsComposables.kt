/*
 * Holds reusable composable lambdas for the friends UI: three back-arrow icons, a logo image and a
 * set of private preview lambdas. Each preview builds FriendsContent, FriendsTitledContent,
 * FriendsPagerContent or FriendsListContent from fixed inputs: an EmptyUiEventHandler, the title
 * prefix "Friends", a notification-dot flag and an index callback that does nothing. The previews
 * that take a Theme ignore it.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.nfgsdk.R

object FriendsComposables {
    /**
     * The auto-mirrored arrow flips in right-to-left layouts. The description comes from a string
     * resource, so screen readers announce a localized label.
     */
    val backArrowIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back_arrow_content_description),
        )
    }
    /**
     * Renders exactly like backArrowIcon: same icon, same description.
     */
    val backArrowIconAlt: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back_arrow_content_description),
        )
    }
    /**
     * A null contentDescription marks the logo as decorative, so accessibility services skip it.
     * FillHeight scales the vector to the fixed 31dp height, and its width follows from the
     * vector's own aspect ratio.
     */
    val netflixLogo: @Composable () -> Unit = @Composable {
        Image(
            ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            Modifier.height(31.dp),
            contentScale = ContentScale.FillHeight,
        )
    }
    /**
     * Renders exactly like the other two back-arrow lambdas.
     */
    val backArrowIconThird: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.back_arrow_content_description),
        )
    }
    /**
     * Shows FriendsContent with the dot hidden. Index selections go to noOpIndex, so choosing an
     * entry changes nothing.
     */
    private val friendsPreview: @Composable (Theme) -> Unit = @Composable { _: Theme ->
        FriendsContent(
            notificationDot = false,
            uiEventHandler = EmptyUiEventHandler(),
            titlePrefix = "Friends",
            onIndexSelected = ::noOpIndex,
        )
    }
    /**
     * Same as friendsPreview, except the notification dot is shown.
     */
    private val friendsPreviewSelected: @Composable (Theme) -> Unit = @Composable { _: Theme ->
        FriendsContent(
            notificationDot = true,
            uiEventHandler = EmptyUiEventHandler(),
            titlePrefix = "Friends",
            onIndexSelected = ::noOpIndex2,
        )
    }
    /**
     * Unlike titledPreview, this takes no Theme, which lets friendsListPreview pass it directly as
     * friendArea.
     */
    private val titledPreviewDefault: @Composable () -> Unit = @Composable {
        FriendsTitledContent(
            titlePrefix = "Friends",
            uiEventHandler = EmptyUiEventHandler(),
            notificationDot = true,
        )
    }
    private val friendsPagerPreview: @Composable (Theme) -> Unit = @Composable { _: Theme ->
        // Create mock data for preview
        val state = rememberPagerState(initialPage = 0) { 2 }
        val mockFriendsList = listOf("Friends List", "Friends List2")

        FriendsPagerContent(
            notificationDot = false,
            uiEventHandler = EmptyUiEventHandler(),
            pagerState = state,
            friendsLists = mockFriendsList,
            titlePrefix = "Friends",
            onIndexSelected = ::noOpIndex3,
        )
    }
    private val friendsPagerPreviewSelected: @Composable (Theme) -> Unit = @Composable { _: Theme ->
        // Create mock data for preview
        val state = rememberPagerState(initialPage = 0) { 2 }
        val mockFriendsList = listOf("Friends List", "Friends List2")

        FriendsPagerContent(
            notificationDot = true,
            uiEventHandler = EmptyUiEventHandler(),
            pagerState = state,
            friendsLists = mockFriendsList,
            titlePrefix = "Friends",
            onIndexSelected = ::noOpIndex4,
        )
    }
    /**
     * Same arguments as titledPreviewDefault, but takes the Theme parameter like the other
     * previews.
     */
    private val titledPreview: @Composable (Theme) -> Unit = @Composable { _: Theme ->
        FriendsTitledContent(
            titlePrefix = "Friends",
            uiEventHandler = EmptyUiEventHandler(),
            notificationDot = true,
        )
    }
    /**
     * Nests titledPreviewDefault as the friend area, so the list preview shows the titled content
     * with its dot inside the list frame.
     */
    private val friendsListPreview: @Composable (Theme) -> Unit = @Composable { _: Theme ->
        FriendsListContent(
            notificationDot = true,
            onIndexSelected = ::noOpIndex5,
            friendArea = titledPreviewDefault,
        )
    }

    /**
     * The noOpIndex functions ignore their index; each preview passes its own one by function
     * reference.
     */
    private fun noOpIndex(index: Int) {
        // no-op
    }

    private fun noOpIndex2(index: Int) {
        // no-op
    }

    private fun noOpIndex3(index: Int) {
        // no-op
    }

    private fun noOpIndex4(index: Int) {
        // no-op
    }

    private fun noOpIndex5(index: Int) {
        // no-op
    }
}
