/*
 * The Hawkins button sizes: the square size of an icon-only button and the size of a button's icon.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class HawkinsButtonSize(private val button: Dp, private val icon: Dp) {
    Small(32.dp, 16.dp),
    Standard(40.dp, 20.dp),
    Large(48.dp, 24.dp);

    fun buttonSize(): Dp = button

    fun iconSize(): Dp = icon
}
