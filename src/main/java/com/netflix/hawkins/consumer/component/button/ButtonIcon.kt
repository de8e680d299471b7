/*
 * Describes what a button shows as its icon: either a fixed Hawkins icon or arbitrary composable
 * content.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

sealed class ButtonIcon {
    class Icon(
        val icon: HawkinsIcon
    ) : ButtonIcon()

    class Metric protected constructor(
        val content: @Composable () -> Unit
    ) : ButtonIcon()
}
