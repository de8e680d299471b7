/*
 * Turns a ColorSnapshot into a ripple configuration: the opaque color draws the ripple, the
 * snapshot's alpha drives focused and pressed states, and fixed alphas cover dragged and hovered.
 */
package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration

/** Builds a [RippleConfiguration] from a [ColorSnapshot]. */
internal fun rippleConfiguration(snapshot: ColorSnapshot): RippleConfiguration {
    return RippleConfiguration(
        color = snapshot.opaque,
        rippleAlpha = RippleAlpha(
            draggedAlpha = 0.16f,
            focusedAlpha = snapshot.alpha,
            hoveredAlpha = 0.08f,
            pressedAlpha = snapshot.alpha,
        ),
    )
}
