package com.netflix.hawkins.consumer.component.ripple

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration

/**
 * Builds a [RippleConfiguration] from [colors]: the opaque color, with the token's alpha
 * used for the focused and pressed states.
 */
public fun rippleConfiguration(colors: RippleColors): RippleConfiguration = RippleConfiguration(
    color = colors.opaqueColor,
    rippleAlpha = RippleAlpha(
        draggedAlpha = 0.16f,
        focusedAlpha = colors.alpha,
        hoveredAlpha = 0.08f,
        pressedAlpha = colors.alpha,
    ),
)
