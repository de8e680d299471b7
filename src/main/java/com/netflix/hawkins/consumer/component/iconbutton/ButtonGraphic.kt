/*
 * What an icon button shows: a design-system icon, or custom content drawn in the button's box
 * with the button's content colour.
 */
package com.netflix.hawkins.consumer.component.iconbutton

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

sealed class ButtonGraphic {
    data class Icon(val icon: HawkinsIcon) : ButtonGraphic()

    data class Custom(val content: @Composable () -> Unit) : ButtonGraphic()
}
