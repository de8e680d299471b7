/*
 * A Dp in pixels of the current screen density.
 */
package com.netflix.mediaclient.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.dp2px(): Float = with(LocalDensity.current) { toPx() }
