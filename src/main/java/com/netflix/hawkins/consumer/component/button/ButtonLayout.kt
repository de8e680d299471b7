/*
 * The resolved dimensions a text button is laid out with: corner radius, spacing between items,
 * horizontal padding and the top and bottom padding of each size.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp

class ButtonLayout(
    private val cornerRadius: Dp,
    private val itemSpacing: Dp,
    private val horizontalPadding: Dp,
    private val smallPaddingTop: Dp,
    private val smallPaddingBottom: Dp,
    private val standardPaddingTop: Dp,
    private val standardPaddingBottom: Dp,
    private val largePaddingTop: Dp,
    private val largePaddingBottom: Dp,
) {
    fun cornerRadius(): Dp = cornerRadius
    fun itemSpacing(): Dp = itemSpacing
    fun horizontalPadding(): Dp = horizontalPadding
    fun smallPaddingTop(): Dp = smallPaddingTop
    fun smallPaddingBottom(): Dp = smallPaddingBottom
    fun standardPaddingTop(): Dp = standardPaddingTop
    fun standardPaddingBottom(): Dp = standardPaddingBottom
    fun largePaddingTop(): Dp = largePaddingTop
    fun largePaddingBottom(): Dp = largePaddingBottom
}
