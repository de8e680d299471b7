/*
 * Holds a button's horizontal padding, icon-to-text gap and corner radius, with separate top and
 * bottom spacing for small, default and large variants.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp

internal data class HawkinsButtonDimensions(
    val spaceHorizontal: Dp,
    val spaceTopSmall: Dp,
    val spaceBottomSmall: Dp,
    val spaceTop: Dp,
    val spaceBottom: Dp,
    val spaceTopLarge: Dp,
    val spaceBottomLarge: Dp,
    val spaceBetweenIconText: Dp,
    val borderRadius: Dp
)
