/*
 * Composes top app bars drawn over a black scrim whose opacity animates with a visibility flag.
 * LabeledAppBar and PagerAppBar both go through the private FadingScrim. FadingScrim animates the
 * alpha, draws the overlay behind a transparent Surface, and hands the bar content and the
 * optional height callback to ColumnWithHeightCallback. FadingBackdrop follows the same path with
 * BoxWithHeightCallback and its own drawing helper. TitledAppBar stands apart as a transparent
 * centered bar with no scrim.
 */
package app.friends.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * The bar's container is transparent, and the back navigation icon is always composed;
 * showBackButton only reaches BackToGameSlot in the actions slot.
 */
@Composable
internal fun TitledAppBar(title: String, uiEventHandler: UiEventHandler, modifier: Modifier = Modifier, showBackButton: Boolean = false) {
    CenterAlignedTopAppBar(
        title = {
            TitleContent(title = title)
        },
        modifier = modifier,
        navigationIcon = {
            NavigationBackButton(uiEventHandler).Content()
        },
        actions = {
            with(BackToGameSlot(showBackButton, uiEventHandler)) { Content() }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )
    )
}

@Composable
internal fun FadingBackdrop(visible: Boolean,
                            modifier: Modifier = Modifier,
                            onAppBarHeightChange: ((Int) -> Unit)?,
                            appBar: @Composable () -> Unit) {
    // The alpha moves toward 0.8 when visible and toward 0 otherwise, over 300 ms with linear
    // easing and no delay; when fading in from 0, it is 0.4 at 150 ms.
    val backgroundAlpha = animateFloatAsState(targetValue = if (visible) .8f else .0f, tween(300, 0, LinearEasing))

    Surface(
        modifier = modifier.drawBehind {
           drawBlackOverlay(backgroundAlpha, this)
        },
        color = Color.Transparent
    ) {
        BoxWithHeightCallback(onAppBarHeightChange, appBar)
    }
}

@Composable
private fun FadingScrim(visible: Boolean,
                            modifier: Modifier = Modifier,
                            onAppBarHeightChange: ((Int) -> Unit)?,
                            appBar: @Composable () -> Unit) {
    val backgroundAlpha = animateFloatAsState(targetValue = if (visible) .8f else .0f, tween(300, 0, LinearEasing))

    Surface(
        modifier = modifier.drawBehind {
            drawBlackOverlayAlt(backgroundAlpha, this)
        },
        color = Color.Transparent
    ) {
        ColumnWithHeightCallback(onAppBarHeightChange, appBar)
    }
}

private fun drawBlackOverlay(
    backgroundAlpha: State<Float>,
    drawScope: DrawScope
) {
    with(drawScope) {
        drawRect(Color.Black.copy(alpha = backgroundAlpha.value))
    }
}
private fun drawBlackOverlayAlt(
    backgroundAlpha: State<Float>,
    drawScope: DrawScope
) {
    with(drawScope) {
        drawRect(Color.Black.copy(alpha = backgroundAlpha.value))
    }
}

@Composable
internal fun LabeledAppBar(
    visible: Boolean,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    title: String? = null,
    onAppBarHeightChange: ((Int) -> Unit)? = null) {
    FadingScrim(visible, modifier, onAppBarHeightChange) {
        StateTracker(onAppBarHeightChange, title, uiEventHandler)
    }
}

@Composable
internal fun PagerAppBar(
    visible: Boolean,
    uiEventHandler: UiEventHandler,
    pagerState: PagerState,
    titles: List<String>,
    modifier: Modifier = Modifier,
    title: String? = null,
    appBarHeight: (Int) -> Unit,
 ) {
    // The callback is required here, so FadingScrim always receives a non-null one, unlike with
    // LabeledAppBar.
    FadingScrim(visible, modifier, appBarHeight) {
        PagerScreenContent(title, pagerState, titles, uiEventHandler).Content()
    }
}
