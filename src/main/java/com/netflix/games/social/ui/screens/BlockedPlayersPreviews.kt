/*
 * Holds shared slot content for the blocked players list, plus two sample renderings of
 * BlockedPlayersScreen. The header and empty-state lambdas are internal, so they can be passed as
 * a list screen's header and empty slots. The two private lambdas build the screen from fixed
 * flags, empty event handlers and PlayerUiObject.None for every player slot. The two renderings
 * differ only in the list they pass, so the same screen can be viewed with entries and without
 * them.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.PlayerUiObject
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.text.TextColor
import com.netflix.hawkins.consumer.tokens.text.TextVariant
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.collections.immutable.persistentMapOf

/**
 * Holds its members as lambda values rather than functions, so they can be passed directly as
 * composable slot arguments.
 */
internal object BlockedPlayersPreviews {

    /**
     * Runs inside BoxWithConstraintsScope, which is what makes align available here. The centered
     * subtitle wraps to at most three lines, and a 12 dp spacer follows it so the list does not
     * start flush against the text.
     */
    val blockedPlayersHeader: @Composable BoxWithConstraintsScope.() -> Unit = {
        HawkinsText(
            stringResource(R.string.social_blocked_list_subtitle),
            Modifier
                .padding(vertical = 10.dp)
                .align(Alignment.Center)
                .wrapContentHeight()
                .fillMaxWidth()
                .withTestTag("test_tag_blocked_players_screen"),
            TextVariant.Body,
            color = TextColor.Secondary,
            textAlign = TextAlign.Center,
            maxLines = 3,
        )
        Spacer(Modifier.size(12.dp))
    }

    /**
     * Chains alignment, padding and width onto the modifier it receives, so the caller's layout
     * settings are kept. The message is centered in the enclosing box, drawn in a muted color and
     * limited to two lines.
     */
    val emptyBlockedPlayersContent: @Composable BoxScope.(Modifier) -> Unit = { modifier ->
        HawkinsText(
            stringResource(R.string.social_blocked_list_empty_message),
            modifier
                .align(Alignment.Center)
                .padding(12.dp)
                .fillMaxWidth()
                .withTestTag("test_tag_empty_blocked_players"),
            color = TextColor.Muted,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }

    /**
     * Ignores its Theme argument and draws the screen filling all available space. The arguments
     * are positional, so their order must match BlockedPlayersScreen's parameter list, and an
     * empty map is passed in the map position.
     */
    private val blockedPlayersPreview: @Composable (Theme) -> Unit = { _ ->
        BlockedPlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            blockedPlayersPreviewList(),
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            PlayerUiObject.None,
            Pair(AppView.UNKNOWN, PlayerUiObject.None),
            Pair(AppView.UNKNOWN, PlayerUiObject.None),
            persistentMapOf(),
            Modifier.fillMaxSize(),
        )
    }

    /**
     * Identical to blockedPlayersPreview except for the list argument, which comes from
     * emptyBlockedPlayersPreviewList. Any change to the shared arguments should be made in both
     * lambdas so the two renderings stay comparable.
     */
    private val emptyBlockedPlayersPreview: @Composable (Theme) -> Unit = { _ ->
        BlockedPlayersScreen(
            false,
            false,
            true,
            ShowError(false),
            emptyBlockedPlayersPreviewList(),
            EmptyUiEventHandler(),
            EmptyClEventHandler(),
            AppView.gameSocialInGamePlayerCard,
            PlayerUiObject.None,
            Pair(AppView.UNKNOWN, PlayerUiObject.None),
            Pair(AppView.UNKNOWN, PlayerUiObject.None),
            persistentMapOf(),
            Modifier.fillMaxSize(),
        )
    }
}
