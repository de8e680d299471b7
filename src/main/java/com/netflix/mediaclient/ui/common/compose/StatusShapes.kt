/*
 * Small shapes of the profile card: a filled status dot (optionally moved by a pixel offset), a
 * ring drawn over it, and the game handle shown beside a user icon.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import kotlin.math.roundToInt

/**
 * Draws a circle that fills the canvas, whose size only modifier gives, so a caller must size it.
 * The offsets move it after layout without taking space.
 */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, horizontalOffsetInPx: Float = 0f, verticalOffsetInPx: Float = 0f) {
    // Offsets are rounded to whole pixels: 2.5f becomes 3 and -1.4f becomes -1.
    Canvas(modifier.offset { IntOffset(horizontalOffsetInPx.roundToInt(), verticalOffsetInPx.roundToInt()) }) {
        drawCircle(color)
    }
}

/**
 * Draws only an outline, sized by modifier like Circle, to lie over a dot.
 */
@Composable
fun Ring(color: Color, width: Dp, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        // A stroke straddles its path, so the radius shrinks by half the width to keep the ring
        // inside the canvas. A 40 px canvas with a 4 px stroke gives radius 18, and the outer edge
        // lands at 20.
        val stroke = width.toPx()
        drawCircle(color, radius = (size.minDimension - stroke) / 2, style = Stroke(stroke))
    }
}

/**
 * The small user icon has no content description and sits 4 dp from the handle. maxLines of 1
 * keeps a long handle on a single line.
 */
@Composable
fun HandleWithIcon(handle: String, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        HawkinsIconView(icon = HawkinsIcon.User, contentDescription = null, size = HawkinsIconSize.Small)
        HawkinsText(text = handle, color = HawkinsTokens.ColorToken.TextSecondary, typography = HawkinsTokens.TypographyToken.Caption, maxLines = 1)
    }
}
