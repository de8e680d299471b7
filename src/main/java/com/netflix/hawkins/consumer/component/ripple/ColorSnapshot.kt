/*
 * Splits an already-resolved color into an opaque copy and its alpha, mirroring RippleColors
 * without token lookup.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.ui.graphics.Color

/** Ripple color made fully opaque, with the original alpha kept separately. */
internal class ColorSnapshot(color: Color) {
    val opaque: Color = color.copy(alpha = 1f)
    val alpha: Float = color.alpha
}
