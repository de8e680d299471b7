/*
 * Lists the two icon button sizes, pairing plain integer measurements with a matching icon size,
 * icon Dp value and size-token scale.
 */
package com.netflix.hawkins.consumer.component.iconbutton

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.tokens.SizeTokens

/**
 * size, gap and inset are bare Ints, so callers must convert them; only iconDp is already a Dp.
 */
enum class ButtonIconSize(
  val size: Int,
  val gap: Int,
  val inset: Int,
  val iconSize: HawkinsIconSize,
  val iconDp: Dp,
  val iconSet: SizeTokens.Scale
) {
  Small(
    size = 32,
    gap = 5,
    inset = 12,
    iconSize = HawkinsIconSize.Small,
    iconDp = 21.dp,
    iconSet = SizeTokens.Scale.Small,
  ),
  /**
   * Standard is the larger step: 40 against Small's 32, and a 24.dp icon against 21.dp.
   */
  Standard(
    size = 40,
    gap = 8,
    inset = 16,
    iconSize = HawkinsIconSize.Standard,
    iconDp = 24.dp,
    iconSet = SizeTokens.Scale.Standard,
  );
}
