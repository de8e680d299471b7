/*
 * A design-system icon tinted with a HawkinsTokens colour token of the surrounding theme.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.tokenColor

/**
 * Takes the tint as a HawkinsTokens colour token instead of a Color, and passes every other
 * argument unchanged to the HawkinsIconView overload that takes a color.
 */
@Composable
fun HawkinsIconView(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Standard,
    tint: HawkinsTokens.ColorToken,
) {
    // tokenColor reads the theme composition local here, so the tint follows any Theme a parent
    // provides and is the Dark value otherwise.
    HawkinsIconView(icon = icon, contentDescription = contentDescription, modifier = modifier, size = size, color = tokenColor(tint))
}
