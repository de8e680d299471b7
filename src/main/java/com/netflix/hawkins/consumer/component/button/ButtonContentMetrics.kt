/*
 * What a text button shows before or after its text: a design-system icon, or custom content drawn
 * with the button's content colour.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

sealed class ButtonContentMetrics {
    data class Icon(val icon: HawkinsIcon) : ButtonContentMetrics()

    data class Custom(val content: @Composable () -> Unit) : ButtonContentMetrics()
}
