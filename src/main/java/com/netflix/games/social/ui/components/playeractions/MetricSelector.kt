/*
 * Shows the report-player action sheet for an app view paired with a player's load result. Once
 * loading ends, the player's id selects that player's action results from the shared map, and that
 * entry feeds both the sheet state and the content. Closing the menu logs a selection event and
 * opens the report sheet, and the content's own toggles go through updateSheet.
 */
package com.netflix.games.social.ui.components.playeractions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import com.netflix.cl.model.AppView
import com.netflix.games.social.SocialFeature
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.AsyncResult
import com.netflix.games.social.ui.components.playeractions.content.ReportPlayerSheetContent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.player.events.PlayerActionClEvent
import com.netflix.games.social.ui.player.events.PlayerActionUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

@Composable
fun MetricSelector(
    overflowMenuItem: Pair<AppView, AsyncResult<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    socialActionsMap: ImmutableMap<String, ImmutableMap<SocialAction, AsyncResult<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
    trigger: SocialFeature.Trigger? = null,
) {
    val (appView, metric) = overflowMenuItem
    // Nothing is shown while the player is still loading
    if (metric is AsyncResult.Loading) return
    // Any result other than Success leaves player null, so the sheet still shows, but with no
    // sub-options and no event logged on close.
    val player = (metric as? AsyncResult.Success)?.value
    // Null when there is no player or the map lacks its id, for example id "p1" with no "p1" key.
    val subOptions = player?.playerId?.let { socialActionsMap[it] }
    // Keeps one State that updates on each recomposition, so the remembered sheet state and the
    // lambdas below read the newest entry.
    val currentSubOptions = rememberUpdatedState(subOptions)
    val sheetState = rememberPlayerActionSheetState(currentSubOptions)
    PlayerActionSheet(
        value = currentSubOptions.value,
        closeMenu = {
            if (player != null) {
                // Logged only when a player exists, with the calling view and the report-player
                // target, and the sheet toggle runs either way.
                clEventHandler.onClEvent(
                    PlayerActionClEvent.PlayerActionSelected(
                        player,
                        appView,
                        AppView.reportPlayer,
                    ),
                )
            }
            uiEventHandler.onUiEvent(PlayerActionUiEvent.ToggleReportSheet(true))
        },
        modifier = modifier,
        sheetState = sheetState,
    ) {
        // toggleSheet hands the sheet state, scope and a block sending ToggleReportSheet with the
        // requested flag and callback to updateSheet.
        ReportPlayerSheetContent(
            overflowMenuItem = overflowMenuItem,
            subOptions = currentSubOptions.value,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            toggleSheet = { open, onCompletion ->
                updateSheet(
                    sheetState = sheetState,
                    scope = scope,
                    block = {
                        uiEventHandler.onUiEvent(
                            PlayerActionUiEvent.ToggleReportSheet(
                                open = open,
                                onSheetToggleCompletion = onCompletion,
                            ),
                        )
                    },
                )
            },
            trigger = trigger,
        )
    }
}
