/*
 * Shows a bottom sheet of social actions for one profile and turns what the user does there into
 * events. The top-level composable takes the profile from a successful load and looks up that
 * profile's per-action load states in the map. It passes them as updated state to both the layout
 * and the dropdown. Closing the sheet logs a dismissal and asks for the sheet to be dismissed.
 * Picking an action hides the sheet through the coroutine scope, and from that hide callback a
 * dismiss event carrying the action's UI event is sent.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.relationshipForLogging
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.bottomsheet.content.SocialBottomSheetDropdown
import com.netflix.games.social.ui.models.SocialProfile
import com.netflix.games.social.ui.socials.events.SocialsListClEvent
import com.netflix.games.social.ui.socials.events.SocialsListUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet with the social actions for the selected profile. Nothing is shown
 * while the state is idle; the action states are looked up by the profile's id.
 */
@Composable
fun SocialActionsBottomSheet(
    socialAction: LoadState<SocialProfile>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    bottomSheetDataMap: ImmutableMap<String, ImmutableMap<SocialAction, LoadState<Unit>>>,
    scope: CoroutineScope,
    modifier: Modifier = Modifier,
) {
    // Returning here skips the remember calls below, so their remembered state leaves composition
    // while idle and starts fresh on the next non-idle state.
    if (socialAction is LoadState.Idle) {
        return
    }

    // Any state other than Success gives null here, so the map lookup yields null and no dismissal
    // is logged, yet the sheet is still laid out.
    val socialActionDefinition = (socialAction as? LoadState.Success<SocialProfile>)?.data
    // One State object is kept and its value is refreshed on every recomposition, so the sheet
    // state and the dropdown always read the latest entry without being recreated; a profile id
    // absent from the map gives null.
    val bottomSheetData = rememberUpdatedState(
        socialActionDefinition?.profileId?.let { bottomSheetDataMap[it] },
    )
    val bottomSheetState = rememberSocialBottomSheetState(bottomSheetData)

    SocialBottomSheetLayout(
        bottomSheetData.value,
        {
            // The lambda captures the profile from this composition and always ends by requesting
            // dismissal with true.
            sendMetricEvents(
                socialActionDefinition = socialActionDefinition,
                eventHandler = eventHandler,
                clEventHandler = clEventHandler,
                appView = appView,
            )
        },
        modifier,
        bottomSheetState,
    ) {
        MetricCollector(
            bottomSheetData,
            socialAction,
            eventHandler,
            clEventHandler,
            appView,
            bottomSheetState,
            scope,
        )
    }
}

/**
 * Reads bottomSheetData.value inside its own scope, so a change to the map recomposes the
 * dropdown; the callback receives whether to dismiss and the clicked action's UI event.
 */
@Composable
private fun ColumnScope.MetricCollector(
    bottomSheetData: State<ImmutableMap<SocialAction, LoadState<Unit>>?>,
    socialAction: LoadState<SocialProfile>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    bottomSheetState: SheetState,
    scope: CoroutineScope,
) {
    SocialBottomSheetDropdown(
        socialAction,
        eventHandler,
        clEventHandler,
        appView,
        bottomSheetData.value,
        Modifier,
    ) { dismissSheet, uiEvent ->
        closeSheet(bottomSheetState, scope, eventHandler, dismissSheet, uiEvent)
    }
}

/**
 * Logs the dismissal for the shown profile, if any, and asks to dismiss the sheet.
 */
private fun sendMetricEvents(
    socialActionDefinition: SocialProfile?,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
) {
    // With a null profile no CL event is sent, but the dismiss request below still goes out.
    socialActionDefinition?.let {
        clEventHandler.onClEvent(
            SocialsListClEvent.SheetDismissed(
                it,
                appView,
                relationshipForLogging(it.relationship),
            ),
        )
    }
    eventHandler.onUiEvent(SocialsListUiEvent.DismissBottomSheet(true))
}

/**
 * Hides the sheet, then forwards the clicked action's event.
 */
private fun closeSheet(
    bottomSheetState: SheetState,
    scope: CoroutineScope,
    eventHandler: UiEventHandler,
    dismissSheet: Boolean,
    uiEvent: UiEvent,
) {
    // sendUiEvent runs inside the callback given to hideSocialBottomSheet rather than directly
    // here, so its timing follows that helper.
    hideSocialBottomSheet(bottomSheetState, scope) {
        sendUiEvent(eventHandler, dismissSheet, uiEvent)
    }
}

/**
 * Wraps the action's event in one dismiss event and passes dismissSheet through unchanged, so the
 * receiver gets both the closing decision and the action together.
 */
private fun sendUiEvent(
    eventHandler: UiEventHandler,
    dismissSheet: Boolean,
    uiEvent: UiEvent,
) {
    eventHandler.onUiEvent(SocialsListUiEvent.DismissBottomSheet(dismissSheet, uiEvent))
}
