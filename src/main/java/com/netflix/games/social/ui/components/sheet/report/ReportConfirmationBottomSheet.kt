/*
 * Builds the report-a-player bottom sheet in Compose. The top-level composable reads the report
 * state and builds a title and report/cancel buttons. It hands the checkbox and free-text input to
 * a shared content wrapper. The input section keeps its own checkbox state and rebuilds a
 * ReportData on every change, writing it into a holder that the Report button reads both for its
 * enabled state and on click. Report, cancel and dismiss each log a CL event and then either send
 * a SubmitReport UI event or call updateReportedStatus with a close flag and an optional follow-up
 * event.
 */
package com.netflix.games.social.ui.components.sheet.report

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.status.ReportedPlayerStatus
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.areSocialActionsLoaded
import com.netflix.games.social.ui.events.report.SocialClEvent
import com.netflix.games.social.ui.events.report.SocialUiEvent
import com.netflix.games.social.ui.isReportingAvailable
import com.netflix.games.social.ui.models.ReportData
import com.netflix.games.social.ui.models.ReportedPlayer
import com.netflix.hawkins.consumer.component.action.PrimaryAction
import com.netflix.hawkins.consumer.component.action.SecondaryAction
import com.netflix.hawkins.consumer.component.checkbox.CheckboxLabel
import com.netflix.hawkins.consumer.component.checkbox.HawkinsCheckbox
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.input.HawkinsTextInput
import com.netflix.hawkins.consumer.component.input.InputHeight
import com.netflix.hawkins.consumer.component.progress.ProgressSpinner
import com.netflix.hawkins.consumer.component.progress.SpinnerSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.text.ColorToken
import com.netflix.hawkins.consumer.tokens.text.TypographyToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap

/**
 * Entry point for the sheet. uiEvent pairs the view that opened the sheet with the load state of
 * the player being reported. The REPORT entry of socialActionsWithBlockStatus drives the enabled,
 * in-flight and done states of the buttons.
 */
@Composable
fun ReportConfirmationBottomSheet(
    uiEvent: Pair<AppView, UiState<ReportedPlayer>>,
    socialActionsWithBlockStatus: ImmutableMap<SocialAction, UiState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    updateReportedStatus: (Boolean, SocialUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    reportedPlayerStatus: ReportedPlayerStatus? = null,
) {
    val (sourceView, reportState) = uiEvent
    // Returning before any remember call means nothing is composed and no state is created until
    // the report state leaves Uninitialized.
    if (reportState is UiState.Uninitialized) {
        return
    }
    val context = LocalContext.current
    // Kept with rememberSaveable so typed text survives recreation. selectedOption below uses
    // plain remember, but it is refilled because the input section's LaunchedEffect emits a fresh
    // ReportData when it first enters composition.
    val supplementalText = rememberSaveable { mutableStateOf("") }
    // Null for any non-Success state, such as Loading or Failed. In that case there is no title,
    // no buttons and no SheetPresented event.
    val reportData = reportState as? UiState.Success

    // Keyed on reportState, so SheetPresented is logged once per distinct state value, and only
    // while it is Success.
    LaunchedEffect(reportState) {
        reportData?.let {
            val event = SocialClEvent.SheetPresented(
                reportData.data,
                sourceView,
                AppView.reportPlayer
            )
            clEventHandler.onClEvent(event)
        }
    }

    val selectedOption = remember { mutableStateOf<ReportData?>(null) }

    val title = if (reportData != null) {
        SheetHeader(
            context.getString(R.string.social_reporting_sheet_title),
            SheetHeader.TitleAlignment.Center
        )
    } else {
        null
    }

    // Read during composition, so each new ReportData from the input section recomposes this
    // sheet. The new value is then captured by the Report button's onClick and used for
    // reportEnabled.
    val selectedReport = selectedOption.value

    val buttons = reportData?.let {
        val reportedHandle = it.data
        // A null map or a missing REPORT entry is treated the same as Uninitialized.
        val reportActionStatus = socialActionsWithBlockStatus?.get(SocialAction.REPORT) ?: UiState.Uninitialized
        // True while a report is in flight (Loading) or after it failed, so neither Uninitialized
        // nor Success counts.
        val canAttemptReport = reportActionStatus == UiState.Loading
                || reportActionStatus is UiState.Failed

        // Read inside the let block, which still runs in composable scope, so both button handlers
        // share the same focus manager.
        val manager = LocalFocusManager.current
        val reportingEnabled =
            areSocialActionsLoaded(socialActionsWithBlockStatus) &&
                    isReportingAvailable(socialActionsWithBlockStatus)
        // A successful REPORT action marks the player as reported, and the cancel action is then
        // hidden via showSecondaryAction.
        val isReported = reportActionStatus is UiState.Success

        // The click handler receives the selectedReport snapshot from this composition, not a live
        // read of selectedOption.
        val reportButton = PrimaryAction(
            text = stringResource(R.string.social_action_report),
            onClick = {
                onReportClicked(
                    manager,
                    selectedReport,
                    clEventHandler,
                    reportedHandle,
                    sourceView,
                    uiEventHandler,
                )
            }
        )
        // Reporting needs at least one reason checked and some additional info.
        val reportEnabled = reportingEnabled &&
                selectedReport != null &&
                (selectedReport.isHandleInappropriate || selectedReport.isBehaviorInappropriate) &&
                !selectedReport.additionalInfo.isBlank()

        val cancelButton = SecondaryAction(
            stringResource(R.string.social_action_cancel),
            {
                onCancelClicked(
                    manager,
                    clEventHandler,
                    reportedHandle,
                    sourceView,
                    reportedPlayerStatus,
                    updateReportedStatus,
                )
            }
        )

        // reportEnabled gates the primary action. For example, with the behaviour box checked but
        // additional info of only spaces, isBlank is true and the button stays disabled. The
        // completion lambda passes closeOnReport, which defaults to true when no status is given.
        SheetButtons(
            reportButton,
            reportEnabled,
            canAttemptReport,
            isReported,
            { onReportCompleted(updateReportedStatus, reportedPlayerStatus, reportedHandle) },
            cancelButton,
            reportingEnabled,
            showSecondaryAction = !isReported,
        )
    }

    // The keyboard-aware close behaviour is switched on only once areSocialActionsLoaded reports
    // the social actions as loaded.
    val shouldCloseBottomSheetKeyboardAware = areSocialActionsLoaded(socialActionsWithBlockStatus)

    // The same supplementalText and selectedOption holders are passed into the content, so the
    // input section writes into exactly the state the buttons read.
    ReportConfirmationContent(
        reportState = reportState,
        content = { scope, reportedPlayer ->
            ReportSheetContent(
                supplementalText,
                socialActionsWithBlockStatus,
                selectedOption,
                scope,
                reportedPlayer,
            )
        },
        modifier = modifier.withTestTag("test_tag_report_confirmation_bottom_sheet"),
        title = title,
        buttons = buttons,
        onDismiss = {
            onSheetDismissed(
                reportState,
                clEventHandler,
                sourceView,
                updateReportedStatus,
                reportedPlayerStatus,
            )
        },
        shouldCloseBottomSheetKeyboardAware = shouldCloseBottomSheetKeyboardAware,
        layout = SheetDefaults.Layout.standard(),
    )
}

/**
 * SheetDismissed is logged only when a player was loaded. updateReportedStatus is always called
 * with no follow-up event, and it closes unless closeOnDismiss is explicitly false.
 */
private fun onSheetDismissed(
    reportState: UiState<ReportedPlayer>,
    clEventHandler: ClEventHandler,
    sourceView: AppView,
    updateReportedStatus: (Boolean, SocialUiEvent?) -> Unit,
    reportedPlayerStatus: ReportedPlayerStatus?
) {
    if (reportState is UiState.Success) {
        val event = SocialClEvent.SheetDismissed(reportState.data, sourceView, AppView.reportPlayer)
        clEventHandler.onClEvent(event)
    }
    updateReportedStatus(reportedPlayerStatus?.closeOnDismiss ?: true, null)
}

/**
 * Turns the two MutableState holders into a value and callbacks for the input section. A null
 * playerId is passed on as an empty string.
 */
@Composable
private fun ReportSheetContent(
    status: MutableState<String>,
    socialActionsWithBlockStatus: ImmutableMap<SocialAction, UiState<Unit>>?,
    data: MutableState<ReportData?>,
    scope: BoxWithConstraintsScope,
    reportedPlayer: ReportedPlayer,
) {
    // Uses the same loaded-and-available check as reportingEnabled in the parent, so the inputs
    // and the Report button are enabled or disabled together.
    ReportInputSection(
        bottomSheetScope = scope,
        handle = reportedPlayer.handle,
        playerId = reportedPlayer.playerId ?: "",
        supplementalText = status.value,
        onInputDataChanged = { status.value = it },
        enabled = areSocialActionsLoaded(socialActionsWithBlockStatus) &&
                isReportingAvailable(socialActionsWithBlockStatus),
        onReportDataReady = { data.value = it },
    )
}

/**
 * Stateless for the text, which is owned by the caller, but stateful for the two checkboxes. It
 * reports every combined change upward through onReportDataReady.
 */
@Composable
private fun ReportInputSection(
    bottomSheetScope: BoxWithConstraintsScope,
    handle: String,
    playerId: String,
    supplementalText: String,
    onInputDataChanged: (String) -> Unit,
    enabled: Boolean,
    onReportDataReady: (ReportData) -> Unit,
) {
    // On sheets wider than the threshold, the column gets 48dp of horizontal padding so the
    // controls do not stretch edge to edge.
    val showVertical = bottomSheetScope.overBottomSheetWidthThreshold()
    // First checkbox status.
    var isFirstCheckboxChecked by rememberSaveable { mutableStateOf(false) }
    // Second checkbox status.
    var isSecondCheckboxChecked by rememberSaveable { mutableStateOf(false) }
    // At least one of these two checkboxes should be True for the bottom sheet to proceed.
    LaunchedEffect(isFirstCheckboxChecked, isSecondCheckboxChecked, supplementalText) {
        // Rebuilt only when a checkbox or the text changes. handle and playerId are not effect
        // keys, so a change to them alone is not re-emitted until one of the inputs changes.
        val reportData = ReportData(
            handle,
            playerId,
            isFirstCheckboxChecked,
            isSecondCheckboxChecked,
            supplementalText
        )
        onReportDataReady(reportData)
    }
    val focusManager = LocalFocusManager.current
    // The tap detector on the whole column clears focus, which takes focus away from the text
    // field when the user taps outside it.
    Column(
        modifier = (if (showVertical) Modifier.padding(horizontal = 48.dp) else Modifier)
            .fillMaxWidth()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Top spacing above the checkboxes
        Spacer(Modifier.height(12.dp))
        // The label is resolved in composition, so it follows the current locale.
        val firstOptionCheckBoxText = stringResource(R.string.social_reporting_sheet_option_1_inappropriate_handle)
        HawkinsCheckbox(
            checked = isFirstCheckboxChecked,
            label = CheckboxLabel(firstOptionCheckBoxText),
            onCheckedChanged = { isFirstCheckboxChecked = it },
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_option1"),
            enabled = enabled,
        )

        // Separates the two reason checkboxes.
        HawkinsDivider(Modifier.fillMaxWidth())

        val secondOptionCheckBoxText = stringResource(R.string.social_reporting_sheet_option_2_inappropriate_behavior)
        HawkinsCheckbox(
            checked = isSecondCheckboxChecked,
            label = CheckboxLabel(secondOptionCheckBoxText),
            onCheckedChanged = { isSecondCheckboxChecked = it },
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_option2"),
            enabled = enabled,
        )

        // onValueChange goes straight to the parent's holder, so the displayed value is always the
        // parent's state. The field starts at one line and grows up to MAX_LINES.
        HawkinsTextInput(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .fillMaxWidth()
                .withTestTag("test_tag_report_confirmation_bottom_sheet_additional_info"),
            hint = stringResource(R.string.social_reporting_sheet_more_info_box_hint),
            value = supplementalText,
            onValueChange = onInputDataChanged,
            enabled = enabled,
            inputHeight = InputHeight.Lines(lines = 1, maxLines = MAX_LINES),
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Sentences, true),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )

        // A secondary-colour caption shown below the input.
        HawkinsText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.social_reporting_sheet_supplemental_text),
            typography = TypographyToken.Caption,
            color = ColorToken.Secondary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Upper bound on how many lines the additional-info field grows to before it stops expanding.
 */
private const val MAX_LINES = 5

/**
 * A 180dp full-width box with a 56dp spinner centred in it.
 */
@Composable
fun ReportSheetPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ProgressSpinner(
            modifier = Modifier
                .size(56.dp)
                .align(Alignment.Center),
            size = SpinnerSize.Standard,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Clears focus first so the keyboard closes before submission. SubmitReport is sent only when a
 * ReportData exists, but ActionSelected is logged even when data is null.
 */
private fun onReportClicked(
    focusManager: FocusManager,
    data: ReportData?,
    clEventHandler: ClEventHandler,
    reportedHandle: ReportedPlayer,
    sourceView: AppView,
    uiEventHandler: UiEventHandler,
) {
    focusManager.clearFocus()
    data?.let {
        val uiEvent = SocialUiEvent.SubmitReport(data)
        uiEventHandler.onUiEvent(uiEvent)
    }
    val event = SocialClEvent.ActionSelected(
        reportedHandle,
        SocialAction.REPORT,
        sourceView,
        AppView.reportPlayer
    )
    clEventHandler.onClEvent(event)
}

/**
 * Signals that the report finished: it closes unless closeOnReport is explicitly false, and passes
 * an ActionCompleted event for the reported handle.
 */
private fun onReportCompleted(
    updateReportedStatus: (Boolean, SocialUiEvent?) -> Unit,
    reportedPlayerStatus: ReportedPlayerStatus?,
    reportedHandle: ReportedPlayer
) {
    updateReportedStatus(
        reportedPlayerStatus?.closeOnReport ?: true,
        SocialUiEvent.ActionCompleted(reportedHandle.handle, SocialAction.REPORT)
    )
}

// Either closes the sheet or hands the cancellation back to the caller.
private fun onCancelClicked(
    focusManager: FocusManager,
    clEventHandler: ClEventHandler,
    reportedHandle: ReportedPlayer,
    sourceView: AppView,
    reportedPlayerStatus: ReportedPlayerStatus?,
    updateReportedStatus: (Boolean, SocialUiEvent?) -> Unit,
) {
    focusManager.clearFocus()
    val event = SocialClEvent.CancelSelected(
        reportedHandle,
        sourceView,
        AppView.reportPlayer
    )
    clEventHandler.onClEvent(event)

    // Unlike report and dismiss, a null status does not close here. Only an explicit closeOnCancel
    // of true closes; otherwise the caller gets false plus a ReportCancelled event.
    if (reportedPlayerStatus?.closeOnCancel == true) {
        updateReportedStatus(true, null)
    } else {
        updateReportedStatus(false, SocialUiEvent.ReportCancelled(reportedHandle.handle))
    }
}
