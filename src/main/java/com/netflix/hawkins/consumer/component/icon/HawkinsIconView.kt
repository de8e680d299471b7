/*
 * Renders a design-system icon as a Material 3 Icon, using the drawable that matches the requested
 * size. The themed entry point turns an optional color token into a Color through ColorResolver
 * and the theme, then delegates. The plain entry point falls back to the ambient content color
 * when no color is given.
 */
package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals

@Composable
public fun ThemedHawkinsIconView(
	icon: HawkinsIcon,
	contentDescription: String?,
	modifier: Modifier = Modifier,
	theme: Theme = ThemeLocals.localTheme().current,
	size: HawkinsIconSize = HawkinsIconSize.Standard,
	colorToken: HawkinsToken.ColorToken? = null,
) {
	HawkinsIconView(
		icon = icon,
		contentDescription = contentDescription,
		modifier = modifier,
		size = size,
		color = colorToken?.let { ColorResolver.resolve(it, theme) }
	)
}

@Composable
public fun HawkinsIconView(
	icon: HawkinsIcon,
	contentDescription: String?,
	modifier: Modifier = Modifier,
	size: HawkinsIconSize = HawkinsIconSize.Standard,
	color: Color? = null,
) {
	// This local shadows the icon parameter, so from here on icon is the Painter.
	val icon = painterResource(
		when (size) {
			HawkinsIconSize.Small -> icon.small
			HawkinsIconSize.Standard -> icon.standard
			HawkinsIconSize.Large -> icon.large
			HawkinsIconSize.Jumbo -> icon.jumbo
		}
	)

	val tint = color ?: LocalContentColor.current
	Icon(
		painter = icon,
		contentDescription = contentDescription,
		modifier = modifier,
		tint = tint,
	)
}
