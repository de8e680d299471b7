/*
 * Previews the pager app bar while it is hidden, with two pages, fixed titles, an
 * EmptyUiEventHandler and an appBarHeight callback that does nothing.
 */
package app.friends.ui

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler

internal object FriendsPagerDisabledPreview {
    @Composable
    fun Content(theme: Theme) {
        // The pageCount lambda returns 2, matching the two entries in pages, and the remembered
        // state survives recomposition.
        val pagerState =
            rememberPagerState(
                pageCount = { 2 },
            )
        val pages =
            listOf("Friends List", "Friends List2")
        // Differs from FriendsPagerEnabledPreview only in visible = false.
        PagerAppBar(
            visible = false,
            uiEventHandler = EmptyUiEventHandler(),
            pagerState = pagerState,
            titles = pages,
            title = "Friends",
            appBarHeight = { },
        )
    }
}
