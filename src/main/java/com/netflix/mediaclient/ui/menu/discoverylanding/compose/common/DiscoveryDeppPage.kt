/*
 * Renders the discovery landing page from a DiscoveryViewState. While the first page loads it
 * shows a centred loader; otherwise it draws a gradient backdrop and has PinotPageRenderer draw
 * the server-driven page on top of it. The renderer's callbacks are the only route back to the
 * handler. Entity clicks become EntityClicked, entity impressions become EntityImpression, and
 * scroll-to-end signals become requests for more games or more sections. Nothing is held here;
 * every recomposition reads the state passed in.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.RenderContext
import com.netflix.depp.impl.DeppDefaults
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.renderer.ServerElementPageRenderer
import com.netflix.hawkins.consumer.component.progress.HawkinsCircularProgress as LoadingIndicator
import com.netflix.hawkins.consumer.tokens.DesignTokens as DesignToken
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.withTestTag as withTag

/**
 * By default both gradient stops are the same background token, so the backdrop is flat unless the
 * caller passes other colours.
 */
@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    gradientColors: List<Color> = listOf(
        resolveColor(DesignToken.ColorToken.Background),
        resolveColor(DesignToken.ColorToken.Background)
    )
) {
    // Box stacks its children in order, so the gradient box is drawn first and the rendered page
    // sits over it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // While the first page is still loading, only the loader is shown
        if (state.pageLoadingState == LoadingState.LOADING && state.data == null) {
            // Padding is applied before fillMaxSize, so the loader is centred within the padded
            // area rather than the full screen.
            Box(Modifier.padding(contentPadding).fillMaxSize(), contentAlignment = Alignment.TopStart, content = {
                LoadingIndicator(Modifier.align(Alignment.Center).withTag("DiscoveryDeppPage_loader"))
            })
        } else {
            // The gradient ignores contentPadding and covers the whole area behind the page,
            // including the padded margins.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(brush = Brush.verticalGradient(gradientColors))
            )
            // The context is captured during composition because the event lambdas run later,
            // outside composition, where LocalContext cannot be read.
            val context = LocalContext.current
            // If no data is present and the state is not LOADING, only the gradient is shown.
            state.data?.let {
                ServerElementPageRenderer().SectionList(
                    DeppDefaults.config(),
                    RenderContext(
                        onUserInteraction = { event ->
                            handleUiEvent(
                                handler,
                                context,
                                event
                            )
                        },
                        onSystemEvent = { event ->
                            when (event.type()) {
                                UiEvent.SystemEvent.Impression -> {
                                    val data = event.data()
                                    // Impressions reported for elements that are not entities
                                    // produce no handler event.
                                    if (data is ServerElementEntityData) {
                                        handler.handleEvent(event = DiscoveryMenuFragmentEventHandler.Event.EntityImpression(data))
                                    }
                                }
                                UiEvent.SystemEvent.ScrollToEnd -> {
                                    // A section asks for more games, the page asks for more sections
                                    val data = event.data()
                                    // Scroll-to-end data that is neither a section nor page data
                                    // is ignored.
                                    if (data is ServerElementSectionData) {
                                        handler.handleEvent(event = DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(data))
                                    } else if (data is ServerElementPageData.PageData) {
                                        handler.handleEvent(event = DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(data))
                                    }
                                }
                            }
                        }
                    ),
                    it,
                    contentPadding,
                    Modifier.withTag("DiscoveryDeppPage")
                )
            }
        }
    }
}

/**
 * Converts action events from the renderer into handler calls, attaching the context captured
 * during composition.
 */
private fun handleUiEvent(handler: DiscoveryMenuFragmentEventHandler, context: Context, event: UiEvent<*, ElementData<*>, UiEvent.UserInteraction>) {

    when (event.type()) {
        UiEvent.UserInteraction.Click -> {
            // The cast is guarded by the type check, so clicks on elements that are not entities
            // are dropped.
            if (event.data() is ServerElementEntityData)
                handler.handleEvent(event = DiscoveryMenuFragmentEventHandler.Event.EntityClicked(event.data() as ServerElementEntityData, context ))
        }
        // Play actions produce no handler call.
        UiEvent.UserInteraction.Play -> {}
    }
}
