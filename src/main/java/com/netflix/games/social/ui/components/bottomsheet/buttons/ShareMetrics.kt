/*
 * Lays out the primary and optional secondary action buttons of a share bottom sheet, and draws
 * nothing when there are no primary metrics. ShareMetrics picks a side-by-side layout when the
 * width check on the box passes and a stacked column otherwise. In the wide layout, two
 * overlapping rows hold the secondary and primary buttons. Animated weights there slide the
 * primary button right as isExpanded turns true, until both sit in equal halves. In the narrow
 * layout, the secondary button appears below the primary one while a spacer keeps its last
 * measured size. Every button reads its label, click action, and enabled and validity state from
 * the ShareState receiver.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

@Composable
internal fun ShareState.ShareMetrics(
    modifier: Modifier = Modifier,
) {
    // Without primary metrics neither layout is emitted, even when secondary metrics exist.
    primaryMetrics ?: return
    BoxWithConstraints(modifier = modifier) {
        // The check runs inside the BoxWithConstraints content, so the layout choice is made again
        // whenever the box's incoming constraints change.
        if (overBottomSheetWidthThreshold()) {
            // The state is passed as an argument because the receiver here is the box scope; the
            // two Rows inside become children of this box and are drawn over each other.
            WideMetrics(this@ShareMetrics)
        } else {
            NarrowMetrics()
        }
    }
}

@Composable
private fun BoxWithConstraintsScope.WideMetrics(shareState: ShareState) {
    // Both buttons use weight 1, so once the secondary weight reaches 1 each button gets half of
    // the width left after the 8 dp gap.
    val primaryWeight = 1f
    // Weight of the leading spacer in the primary row: 0 when collapsed and 1 when expanded,
    // moving over 300 ms.
    val secondaryWeight = animateFloatAsState(
        targetValue = if (shareState.isExpanded) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "secondaryWeight"
    )
    // The fixed gap matches the 8 dp spacing of the secondary row, and its 1000 ms animation runs
    // longer than the 300 ms weight animation.
    val secondaryMetricSpacer = animateDpAsState(
        targetValue = if (shareState.isExpanded) 8.dp else 0.dp,
        animationSpec = tween(durationMillis = 1000),
        label = "spacerWidth"
    )

    // Both rows are stacked in the box: the secondary button fills the left half of the first row,
    // while the primary button in the second row is pushed aside as the secondary weight grows.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
        // In a 400 dp row, spacedBy takes 8 dp and the two weight-1 children split the remaining
        // 392 dp, which gives the secondary button the left 196 dp.
        shareState.SecondaryVisibility(modifier = Modifier.weight(primaryWeight))
        Spacer(modifier = Modifier.weight(1f))
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier.weight rejects a weight of zero, so the spacers are left out until the animated
        // weight is above 0; while collapsed, the primary button fills the whole row.
        if (shareState.secondaryMetrics != null && secondaryWeight.value > 0f) {
            // Mid-animation in a 400 dp row, at weight 0.5 with a 4 dp gap, the remaining 396 dp
            // splits 0.5 to 1, giving this spacer 132 dp and the button 264 dp; fully expanded,
            // the button starts at 204 dp, level with the secondary row's right half.
            Spacer(modifier = Modifier.weight(secondaryWeight.value))
            Spacer(modifier = Modifier.size(secondaryMetricSpacer.value))
        }
        shareState.PrimaryButton(modifier = Modifier.weight(primaryWeight))
    }
}

@Composable
private fun ShareState.SecondaryMetric(modifier: Modifier = Modifier) {
    // Pixel size written only by the measure policy below, so it still holds the button's size
    // after the button is hidden.
    var size by remember { mutableStateOf(IntSize.Zero) }
    (secondaryMetrics ?: return).apply {
        // The spacer and the animated button share the top-start corner, so the box takes the
        // larger of the two sizes; the spacer converts pixels with the system display density, so
        // a 300 by 144 px button at density 3 reserves 100 by 48 dp.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Keeps the last measured size of the secondary button reserved, starting at zero
            Spacer(
                modifier = Modifier.size(
                    width = (size.width / Resources.getSystem().displayMetrics.density).dp,
                    height = (size.height / Resources.getSystem().displayMetrics.density).dp
                )
            )
            // Uses AnimatedVisibility's default enter and exit transitions, unlike
            // SecondaryVisibility, which sets a 100 ms fade-out.
            AnimatedVisibility(visible = isExpanded) {
                // Captures the size of the secondary button while it is visible, so the spacer above
                // can hold that space during transitions
                val measurePolicy = remember {
                    // Remembered without keys, so one policy object is kept while this visible
                    // content stays in composition.
                    object : MeasurePolicy {
                        override fun MeasureScope.measure(
                            measurables: List<Measurable>,
                            constraints: Constraints
                        ): MeasureResult {
                            // Only the first child is measured, which is the single ActionButton
                            // passed as content, and it gets the incoming constraints unchanged.
                            val placeable = measurables.first().measure(constraints)
                            // Writing this state during measurement invalidates the composition
                            // that reads it, so the spacer picks up the new size in a later pass.
                            size = IntSize(placeable.width, placeable.height)
                            // Reports the child's own size and places it at the top-left, adding
                            // no offset.
                            return layout(placeable.width, placeable.height) {
                                placeable.place(0, 0)
                            }
                        }
                    }
                }

                Layout(
                    content = {
                        ActionButton(
                            label = label,
                            onClick = onClick,
                            modifier = Modifier.fillMaxSize(),
                            type = HawkinsButtonType.Secondary,
                            enabled = isSecondaryEnabled,
                            isValid = isSecondaryValid,
                            setIsValid = isSecondarySetValid,
                            properties = ActionButtonProperties(
                                alignSelf = true,
                                applyIsValidAlpha = true
                            ),
                            testTag = "test_tag_socials_bottom_sheet_secondary",
                            inputErrorMessagesSnapshot = secondarySnapshot
                        )
                    },
                    measurePolicy = measurePolicy
                )
            }
        }
    }
}

@Composable
private fun ShareState.NarrowMetrics(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SecondaryMetric emits nothing when there are no secondary metrics, leaving the primary
        // button alone in the column.
        PrimaryButton(modifier = Modifier.fillMaxWidth())
        SecondaryMetric(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun ShareState.PrimaryButton(
    modifier: Modifier = Modifier
) {
    (primaryMetrics ?: return).apply {
        // animateContentSize animates changes in the button's measured size instead of jumping to
        // the new size.
        ActionButton(
            label = label,
            onClick = onClick,
            modifier = modifier
                .animateContentSize(),
            type = HawkinsButtonType.Primary,
            enabled = isPrimaryEnabled,
            isValid = isPrimaryValid,
            setIsValid = isPrimarySetValid,
            properties = ActionButtonProperties(
                alignSelf = true,
                applyIsValidAlpha = true
            ),
            testTag = "test_tag_socials_bottom_sheet_primary",
            inputErrorMessagesSnapshot = primarySnapshot
        )
    }
}

@Composable
private fun ShareState.SecondaryVisibility(
    modifier: Modifier = Modifier
) {
    /**
     * This button will listen to the value of isExpanded, and based on the isExpanded boolean will either draw
     * or hide itself according to the enter or exit transitions
     */
    (secondaryMetrics ?: return).apply {
        // The modifier carries the row weight from WideMetrics, and the 100 ms fade-out finishes
        // well before the 300 ms weight animation moves the primary button back.
        AnimatedVisibility(
            modifier = modifier,
            visible = isExpanded,
            exit = fadeOut(tween(durationMillis = 100))
        ) {
            // Filling its weighted slot gives the secondary button the same width that the primary
            // button reaches once fully expanded.
            ActionButton(
                label = label,
                onClick = onClick,
                modifier = Modifier.fillMaxSize(),
                type = HawkinsButtonType.Secondary,
                enabled = isSecondaryEnabled,
                isValid = isSecondaryValid,
                setIsValid = isSecondarySetValid,
                properties = ActionButtonProperties(
                    alignSelf = true,
                    applyIsValidAlpha = true
                ),
                testTag = "test_tag_socials_bottom_sheet_secondary",
                inputErrorMessagesSnapshot = secondarySnapshot
            )
        }
    }
}
