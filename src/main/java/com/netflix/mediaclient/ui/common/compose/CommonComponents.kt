/*
 * Compose helpers for list screens: modifiers applied on a condition or on a non-null value, a
 * callback fired when an item's key shows up among a LazyList's visible items, a fade on the
 * horizontal edges of a scrolling list, and animated shimmer placeholders. For the fade, the
 * list-state overload of horizontalFadingEdge turns layout info into leading and trailing
 * fractions. The fraction overload builds a gradient from them, and drawFadingBrush uses it to
 * mask the content inside an offscreen layer. The shimmer modifiers move a linear gradient with an
 * infinite transition, and ShimmerListItem arranges shimmerEffect boxes into a placeholder row.
 */
package com.netflix.mediaclient.ui.common.compose

import android.content.res.Configuration
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import color.colorOf
import com.netflix.hawkins.consumer.tokens.Token

/**
 * Returns the leading fade as a fraction of the viewport width, returning 0 before the list has a
 * measured width so there is no division by zero. With fadeWidth 48 and a 480 px viewport, a first
 * item scrolled 12 px gives 12/480 = 0.025. Once the first item has scrolled away, the full 48/480
 * = 0.1 applies.
 */
private fun leadingFade(state: LazyListState, fadeWidth: Float): Float {
    if (state.layoutInfo.viewportSize.width == 0) return 0f

    val fade =
        if (state.firstVisibleItemIndex == 0) {
            state.firstVisibleItemScrollOffset.toFloat().coerceAtMost(fadeWidth)
        } else {
            fadeWidth
        }

    return fade / state.layoutInfo.viewportSize.width
}

/**
 * The fade only shrinks once the last item is visible, and then it equals how far that item
 * reaches past the viewport minus its content padding. With a 480 px viewport, no padding and a
 * last item at offset 400 with size 100, the overflow is 20, giving 20/480.
 */
private fun trailingFade(state: LazyListState, fadeWidth: Float): Float {
    val layoutInfo = state.layoutInfo
    if (layoutInfo.viewportSize.width == 0) return 0f

    val fade =
        layoutInfo.visibleItemsInfo
            .lastOrNull()
            ?.takeIf { it.index == layoutInfo.totalItemsCount - 1 }
            ?.let { lastItem ->
                (lastItem.offset + lastItem.size -
                        (layoutInfo.viewportSize.width - layoutInfo.beforeContentPadding - layoutInfo.afterContentPadding))
                    .toFloat().coerceAtMost(fadeWidth)
            } ?: fadeWidth

    return fade / layoutInfo.viewportSize.width
}

// Masks the drawn content with the gradient so the edges fade out.
private fun drawFadingBrush(brush: Brush, drawScope: ContentDrawScope) {
    // Content must be drawn first, because DstIn keeps the destination pixels only where the brush
    // has alpha. Only the gradient's alpha matters, not its colour.
    drawScope.drawContent()
    drawScope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
}

@Composable
@Suppress("IgnoredReturnValue")
@Preview
fun PreviewShimmerListItem() {
    ShimmerListItem()
}

/**
 * Matches on LazyList item keys, so an impression can only fire if the item was used as its own
 * key.
 */
private fun isItemVisible(listState: LazyListState, item: Any): Boolean =
    listState.layoutInfo.visibleItemsInfo.any { it.key == item }

/**
 * Reads LocalConfiguration, so callers recompose when the orientation changes.
 */
@Composable
fun isLandscape(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Labels passed to the transition and animation in shimmerBrush.
 */
private val shimmerTransitionLabel = EmptyUiEventHandler.decryptString("")
private val shimmerAnimationLabel = EmptyUiEventHandler.decryptString("")

/**
 * Each lambda is applied to a fresh Modifier and then chained with then, so the receiver's
 * existing chain is kept on both branches. The default ifFalse adds nothing.
 */
inline fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier = { this },
): Modifier = then(
    if (condition) {
        ifTrue(Modifier)
    } else {
        ifFalse(Modifier)
    },
)

fun <T : Any> Modifier.impression(
    item: T,
    listState: LazyListState,
    onImpression: (T) -> Unit,
): Modifier = composed {
    // derivedStateOf triggers recomposition only when visibility flips, not on every scroll frame.
    val visible = remember {
        derivedStateOf { isItemVisible(listState, item) }
    }

    if (visible.value) {
        // The effect enters composition when the item becomes visible and leaves when it scrolls
        // out. Scrolling the item back in launches it again, so onImpression can fire more than
        // once per item.
        LaunchedEffect(Unit) {
            onImpression(item)
        }
    }

    this
}

/**
 * The non-null value is handed to ifNotNull; as in conditional, the result is chained onto the
 * receiver.
 */
inline fun <T> Modifier.nullConditional(
    value: T?,
    ifNotNull: Modifier.(T) -> Modifier,
    ifNull: Modifier.() -> Modifier = { this },
): Modifier =
    then(
        if (value != null) {
            ifNotNull(Modifier, value)
        } else {
            ifNull(Modifier)
        },
    )

@Suppress("ReturnCount")
fun Modifier.horizontalFadingEdge(
    fadeWidth: Float,
    listState: LazyListState,
): Modifier =
    composed {
        // Both fractions are derived states, so the gradient is rebuilt only when a fraction
        // changes.
        val leadingFade by remember { derivedStateOf { leadingFade(listState, fadeWidth) } }
        val trailingFade by remember { derivedStateOf { trailingFade(listState, fadeWidth) } }

        horizontalFadingEdge(leadingFade, trailingFade)
    }

@Suppress("MagicNumber")
fun Modifier.horizontalFadingEdge(startFadePercent: Float, endFadePercent: Float): Modifier {
    // For example, start 0.1 and end 0.05 give a fully transparent edge at 0, full opacity from
    // 0.1 to 0.95, and transparency again at 1.
    val fadingEdge =
        Brush.horizontalGradient(
            colorStops =
                arrayOf(
                    0.0f to Color.Transparent,
                    startFadePercent to Color.Red,
                    (1 - endFadePercent) to Color.Red,
                    1f to Color.Transparent,
                ),
        )

    // The offscreen layer limits the DstIn blend to this layer's own content, instead of erasing
    // whatever was drawn behind it.
    return then(
        graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent { drawFadingBrush(fadingEdge, this) },
    )
}

@Composable
@Suppress("MagicNumber")
fun ShimmerListItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(100.dp)
                .clip(CircleShape)
                .shimmerEffect(),
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The weight makes the text column fill the row width left after the 100 dp circle and the
        // spacer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .shimmerEffect(),
            )

            Spacer(modifier = Modifier.height(16.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.7f)
                    .height(20.dp)
                    .shimmerEffect(),
            )
        }
    }
}

@Composable
@Suppress("MagicNumber")
fun Modifier.shimmerBrush(
    gradientWidth: Int = 250,
    gradientHeight: Float = 270f,
    durationMillis: Int = 1500,
    baseColor: Color = Token.Color.SurfaceHighlightDim.colorOf(),
): Modifier = composed {
    val gradientColors =
        listOf(
            baseColor.copy(alpha = 0.2f),
            baseColor.copy(alpha = 0.3f),
            baseColor.copy(alpha = 0.4f),
            baseColor.copy(alpha = 0.3f),
            baseColor.copy(alpha = 0.2f),
        )

    val infiniteTransition = rememberInfiniteTransition(label = shimmerTransitionLabel)

    // The value runs linearly from 0 to gradientWidth + durationMillis and then restarts. With the
    // defaults it goes from 0 to 1750 over 1500 ms.
    val offsetX =
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = (gradientWidth + durationMillis).toFloat(),
            animationSpec =
                infiniteRepeatable(
                    animation = tween(
                        durationMillis = durationMillis,
                        easing = LinearEasing,
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
            label = shimmerAnimationLabel,
        )

    // The gradient runs from 250 px behind offsetX at y 0 to offsetX at y 270, so a diagonal band
    // sweeps across.
    val start = Offset(offsetX.value - gradientWidth, 0f)
    val end = Offset(offsetX.value, gradientHeight)

    background(
        brush =
        Brush.linearGradient(
            colors = gradientColors,
            start = start,
            end = end,
        ),
    )
}

@Suppress("MagicNumber")
fun Modifier.shimmerEffect(): Modifier =
    composed {
        // The size starts at zero, so until onGloballyPositioned reports the measured size, the
        // animation runs from 0 to 0. After that, a 300 px wide box animates from -600 to 600 over
        // 1000 ms, with the gradient spanning one width from the current offset.
        var size by remember { mutableStateOf(IntSize.Zero) }
        val transition = rememberInfiniteTransition()
        val startOffset = transition.animateFloat(
            initialValue = -2 * size.width.toFloat(),
            targetValue = 2 * size.width.toFloat(),
            animationSpec = infiniteRepeatable(animation = tween(1000)),
        )

        background(
            brush = Brush.linearGradient(
                colors = listOf(
                    Color(0xFFB8B5B5),
                    Color(0xFF8F8B8B),
                    Color(0xFFB8B5B5),
                ),
                start = Offset(startOffset.value, 0f),
                end = Offset(startOffset.value + size.width, size.height.toFloat()),
            ),
        ).onGloballyPositioned {
            size = it.size
        }
    }
