/*
 * A full-width row button of the menu's bottom sheet: an icon and a label, on the tertiary
 * design-system button.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon

@Suppress("DEPRECATION")
@Composable
fun ButtonFullForSheet(
    text: String,
    icon: HawkinsIcon,
    onclick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    HawkinsButton(
        type = HawkinsButtonType.Tertiary,
        text = text,
        onClick = onclick,
        icon = icon,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
    )
}
