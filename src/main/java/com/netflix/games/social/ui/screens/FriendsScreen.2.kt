/*
 * Renders the friends screen from a FriendsViewModel. Each state flow is collected into Compose
 * state with lifecycle awareness, so collection pauses while the lifecycle is below STARTED. The
 * three sections share the view model's event handlers, the collected modules value and one
 * coroutine scope, and each receives the same width modifier. An error dialog is drawn outside the
 * constraints box whenever the error state is visible, and closing it reports back through the UI
 * event handler.
 */
package com.netflix.games.social.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.SocialArgs
import com.netflix.games.social.ui.components.common.ErrorDialog
import com.netflix.games.social.ui.components.sections.FirstSection
import com.netflix.games.social.ui.components.sections.SecondSection
import com.netflix.games.social.ui.components.sections.ThirdSection
import com.netflix.games.social.ui.viewmodels.FriendsViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.util.withTestTag

@Composable
fun FriendsScreen(
    uiState: FriendsViewModel,
    modifier: Modifier = Modifier,
    sectionArg: SocialArgs.SectionArg? = null,
) {
    // Remembered across recompositions and cancelled when this composable leaves the composition,
    // so work that any section launches through it stops with the screen.
    val uiCoroutineScope = rememberCoroutineScope()
    val uiEventHandler = uiState.uiEventHandler
    val clEventHandler = uiState.clEventHandler
    val appView = uiState.appView
    // Reading these delegated values subscribes this composable, so an emission on any of the four
    // flows recomposes it.
    val firstSection by uiState.firstSection.collectAsStateWithLifecycle()
    val secondSection by uiState.secondSection.collectAsStateWithLifecycle()
    val thirdSection by uiState.thirdSection.collectAsStateWithLifecycle()
    val errorState by uiState.errorState.collectAsStateWithLifecycle()

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // When true, every section is capped at width_narrowed_bottom_sheet_content; otherwise a
        // bare Modifier leaves each section's width unconstrained.
        val isWideLayout: Boolean = overWidthThreshold()
        val modules by uiState.modules.collectAsStateWithLifecycle()

        FirstSection(
            uiState = firstSection,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            appView = appView,
            modules = modules,
            coroutineScope = uiCoroutineScope,
            modifier =
                if (isWideLayout) {
                    Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
                } else {
                    Modifier
                },
        )

        // Unlike FirstSection, the second and third sections receive sectionArg and no appView;
        // sectionArg is null when the caller passes none.
        SecondSection(
            uiState = secondSection,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            modules = modules,
            coroutineScope = uiCoroutineScope,
            modifier =
                if (isWideLayout) {
                    Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
                } else {
                    Modifier
                },
            sectionArg = sectionArg,
        )

        ThirdSection(
            uiState = thirdSection,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            modules = modules,
            coroutineScope = uiCoroutineScope,
            modifier =
                if (isWideLayout) {
                    Modifier.widthIn(max = width_narrowed_bottom_sheet_content)
                } else {
                    Modifier
                },
            sectionArg = sectionArg,
        )
    }

    // This sits after the box rather than inside it, and the dialog is emitted only while
    // errorState.isVisible is true.
    if (errorState.isVisible) {
        // The dismiss lambda reads errorState when it is invoked, so CloseErrorDialog carries the
        // error that is current at click time. The dialog gets the caller's modifier plus a test
        // tag, without fillMaxSize.
        ErrorDialog(
            { uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(errorState.error)) },
            modifier.withTestTag("test_tag_in_game_error_dialog"),
            errorState.messageRes,
        )
    }
}
