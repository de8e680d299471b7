/*
 * Renders a bottom sheet that confirms blocking a player, or offers to unblock one who is already
 * blocked, with education items about what blocking does. The entry composable reads the loaded
 * profile's relationship into its isBlocked value, which it passes to the education layouts and
 * the subtitle and which the button callbacks capture. Button clicks send a Block or
 * Unblock UI event plus an analytics event. The per-action request states in the map decide
 * whether buttons are enabled, show progress or report completion through onResult, and the
 * available width picks the education layout.
 */
package com.netflix.games.social.ui.components.sheet.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.config.SheetCloseBehavior
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.events.player.PlayerClEvent
import com.netflix.games.social.ui.events.player.PlayerUiEvent
import com.netflix.games.social.ui.models.PlayerProfile
import com.netflix.games.social.ui.noActionCompleted
import com.netflix.games.social.ui.noActionInProgress
import com.netflix.hawkins.consumer.component.button.PrimaryButtonState
import com.netflix.hawkins.consumer.component.button.SecondaryButtonState
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon
import com.netflix.hawkins.consumer.component.sheet.SheetHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.text.TextColorToken
import com.netflix.hawkins.consumer.tokens.text.TextStyleToken
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * The first element of pair is the view the user came from, passed as the origin in every
 * analytics event. onResult gets whether the sheet should close plus an optional outcome event. A
 * null behavior means close on confirm, on dismiss and, since the cancel check needs a non-null
 * behavior, never close on cancel.
 */
@Composable
fun BlockConfirmationBottomSheet(
    pair: Pair<AppView, RequestState<PlayerProfile>>,
    handler: UiEventHandler,
    clHandler: ClEventHandler,
    map: ImmutableMap<SocialAction, RequestState<Unit>>?,
    onResult: (Boolean, PlayerUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    behavior: SheetCloseBehavior? = null
) {
    val (navView, profileState) = pair

    // Nothing to show for an idle profile request.
    if (profileState == RequestState.Idle) {
        return
    }

    val context = LocalContext.current

    // Loading and error states leave player null, so no header or shown event is produced, while
    // SocialBottomSheet still renders profileState itself.
    val player = if (profileState is RequestState.Success) profileState.data else null

    // Only a Success profile whose relationship is BLOCKED switches the sheet to unblock mode.
    val isBlocked = player?.relationship == SocialRelationship.BLOCKED

    if (isBlocked) {
        // The already-blocked case is recorded as a social API error event carrying the internal
        // status code. It sits directly in the composable body, so it runs on every composition
        // while isBlocked is true.
        val errorDetails = ErrorDetails(
            "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
            StatusCode.SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED.value.toString(),
            true,
            null,
            null
        )

        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.socialApi,
                null,
                errorDetails,
                null,
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    // Keyed on pair, so the shown event is sent once per pair rather than on every recomposition.
    // A Loading pair sends nothing, and the later Success pair restarts the effect and sends it.
    LaunchedEffect(key1 = pair) {
        if (player != null) {
            clHandler.onClEvent(
                PlayerClEvent.SheetShown(player, navView, AppView.blockPlayer)
            )
        }
    }

    val sheetModifier = modifier.withTestTag("test_tag_block_confirmation_bottom_sheet")

    val header = if (player != null) {
        val title = if (isBlocked) {
            context.getString(R.string.social_player_card_blocked_player_title)
        } else {
            context.getString(R.string.social_block_player_sheet_title)
        }
        SheetHeader(title, SheetHeader.TextAlignment.Center)
    } else {
        null
    }

    val footer = if (profileState is RequestState.Success) {
        val profile = profileState.data
        // Picks the request state of the action the primary button would perform. A null map or a
        // missing entry counts as Idle.
        val actionState = if (isBlocked) {
            map?.get(SocialAction.UNBLOCK) ?: RequestState.Idle
        } else {
            map?.get(SocialAction.BLOCK) ?: RequestState.Idle
        }
        // Both Loading and Refreshing count as in progress and are passed to the footer as its
        // pending flag.
        val actionPending = actionState == RequestState.Loading || actionState is RequestState.Refreshing
        val actionDone = actionState is RequestState.Success
        // Buttons stay enabled only while no action in the map is running or finished. For
        // example, once BLOCK reaches Success, both buttons are disabled even though actionDone is
        // true.
        val buttonsEnabled = noActionInProgress(map) && noActionCompleted(map)

        val actionText = if (isBlocked) {
            context.getString(R.string.social_player_card_unblock_action)
        } else {
            context.getString(R.string.social_block)
        }
        // The click uses the isBlocked value of the composition that built it.
        val primaryButton = PrimaryButtonState(actionText, onClick = {
            if (isBlocked) {
                handler.onUiEvent(PlayerUiEvent.Unblock(profile.playerId))
                clHandler.onClEvent(
                    PlayerClEvent.ActionClicked(profile, SocialAction.UNBLOCK, navView, AppView.unblockButton)
                )
            } else {
                handler.onUiEvent(PlayerUiEvent.Block(profile.playerId))
                clHandler.onClEvent(
                    PlayerClEvent.ActionClicked(profile, SocialAction.BLOCK, navView, AppView.blockPlayer)
                )
            }
        })
        // Passed to the footer as its completion callback. It closes unless behavior sets
        // closeOnConfirm to false, and it reports which action was performed.
        val onActionCompleted = {
            onResult(
                behavior?.closeOnConfirm ?: true,
                PlayerUiEvent.ActionCompleted(
                    profile.playerId,
                    if (isBlocked) SocialAction.UNBLOCK else SocialAction.BLOCK
                )
            )
        }
        // Unless behavior asks to close on cancel, the sheet stays open and emits Cancelled so the
        // caller can react. The analytics event is sent after onResult in both branches.
        val cancelButton = SecondaryButtonState(context.getString(R.string.social_action_cancel)) {
            if (behavior != null && behavior.closeOnCancel) {
                onResult(true, null)
            } else {
                onResult(false, PlayerUiEvent.Cancelled(profile.playerId))
            }
            clHandler.onClEvent(PlayerClEvent.CancelClicked(profile, navView, AppView.blockPlayer))
        }
        // The same buttonsEnabled value drives both buttons. Cancel is hidden once the action has
        // succeeded.
        SheetFooterState(
            primaryButton,
            buttonsEnabled,
            actionPending,
            actionDone,
            onActionCompleted,
            cancelButton,
            buttonsEnabled,
            showSecondaryButton = !actionDone
        )
    } else {
        null
    }

    // The education content ignores the state value and relies on isBlocked. On dismiss, a loaded
    // profile is logged, then the sheet closes unless behavior sets closeOnDismiss to false.
    SocialBottomSheet(
        profileState,
        { _ -> BlockEducation(isBlocked) },
        sheetModifier,
        header,
        footer,
        {
            player?.let {
                clHandler.onClEvent(PlayerClEvent.SheetDismissed(it, navView, AppView.blockPlayer))
            }
            onResult(behavior?.closeOnDismiss ?: true, null)
        },
        noActionInProgress(map),
        errorContent = {}
    )
}

@Composable
private fun BoxWithConstraintsScope.BlockEducation(isBlocked: Boolean) {
    // The layout is chosen from the sheet's width constraints, which is why this needs the
    // BoxWithConstraintsScope receiver.
    if (overBottomSheetWidthThreshold()) {
        WideBlockEducation(isBlocked)
    } else {
        CompactBlockEducation(isBlocked)
    }
}

// Wide sheets show the education items side by side.
@Composable
private fun WideBlockEducation(isBlocked: Boolean) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Already-blocked mode shows two items and block mode shows three.
            val list = if (isBlocked) blockedItems else blockItems

            // Equal weight gives each item the same share of the row width.
            list.forEach { item ->
                EducationItemContent(item, Modifier.weight(1f))
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        BlockSheetSubtitle(isBlocked)
    }
}

// Narrow sheets show the education items as a list.
@Composable
private fun CompactBlockEducation(isBlocked: Boolean) {
    // The outer column centres the subtitle and the item column beneath it.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(12.dp))

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // This uses the same item choice as the wide layout, so both layouts stay consistent
            // for one mode.
            val list = if (isBlocked) blockedItems else blockItems

            list.forEach { item ->
                EducationListItem(item, Modifier.fillMaxWidth())
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        BlockSheetSubtitle(isBlocked)
    }
}

@Composable
private fun EducationItemContent(
    item: EducationItem,
    modifier: Modifier = Modifier
) {
    // Each item stacks its icon above centred caption text of up to four lines. The icons are
    // decorative and carry no content description.
    Column(modifier = modifier.padding(8.dp, 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(item.icon.drawableRes),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(10.dp))
        HawkinsText(
            text = stringResource(item.textRes),
            style = TextStyleToken.Caption,
            textAlign = TextAlign.Center,
            maxLines = 4
        )
    }
}

@Composable
private fun EducationListItem(
    item: EducationItem,
    modifier: Modifier = Modifier
) {
    // The icon sits beside start-aligned label text of up to three lines. The horizontal padding
    // is wider than in the column variant.
    Row(modifier = modifier.padding(12.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(item.icon.drawableRes),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(10.dp))
        HawkinsText(
            text = stringResource(item.textRes),
            style = TextStyleToken.Label,
            textAlign = TextAlign.Start,
            maxLines = 3
        )
    }
}

@Composable
private fun BlockSheetSubtitle(isBlocked: Boolean) {
    // Not shown for a player who is already blocked.
    if (isBlocked) {
        return
    }
    // The subtitle fills the width so its centred text aligns with the sheet, and it is limited to
    // two lines.
    HawkinsText(
        text = stringResource(R.string.social_block_sheet_subtitle),
        modifier = Modifier.fillMaxWidth(),
        color = TextColorToken.Secondary,
        style = TextStyleToken.Body,
        textAlign = TextAlign.Center,
        maxLines = 2
    )
}

/**
 * Items for a player who is already blocked. The second entry shares its icon and text with the
 * second entry of blockItems.
 */
private val blockedItems = listOf(
    EducationItem(
        HawkinsIcon.Block,
        R.string.social_block_education_info_already_blocked
    ),
    EducationItem(
        HawkinsIcon.Notification,
        R.string.social_block_education_info_2
    )
)

/**
 * Items for the block flow, shown in this order in both layouts.
 */
private val blockItems = listOf(
    EducationItem(
        HawkinsIcon.Block,
        R.string.social_block_education_info_1
    ),
    EducationItem(
        HawkinsIcon.Notification,
        R.string.social_block_education_info_2
    ),
    EducationItem(
        HawkinsIcon.Visibility,
        R.string.social_block_education_info_3
    )
)
