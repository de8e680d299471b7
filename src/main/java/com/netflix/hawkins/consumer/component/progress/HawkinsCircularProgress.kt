/*
 * Draws a Material 3 circular progress indicator colored by a theme token that the variant
 * selects. Brand maps to the Brand token and Standard to the Standard token, both resolved through
 * ColorResolver. Inspection mode draws a determinate indicator; otherwise it is indeterminate.
 */
package com.netflix.hawkins.consumer.component.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals

@Composable
public fun HawkinsCircularProgress(
	modifier: Modifier = Modifier,
	theme: Theme = ThemeLocals.localTheme().current,
	metrics: HawkinsProgressVariant = HawkinsProgressVariant.Brand,
	strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
	// The color is remembered per metrics and theme
	val color = remember(metrics, theme) {
		// Because this when is the value of remember, it must be exhaustive, so a new variant
		// needs its own branch here.
		when (metrics) {
			HawkinsProgressVariant.Brand -> ColorResolver.resolve(HawkinsToken.ColorToken.LoaderSurfaceAndroidBrand, theme)
			HawkinsProgressVariant.Standard -> ColorResolver.resolve(HawkinsToken.ColorToken.LoaderSurfaceAndroid, theme)
		}
	}

	// Previews show a fixed, partially filled indicator
	if (LocalInspectionMode.current) {
		CircularProgressIndicator(
			progress = 0.75f,
			modifier = modifier,
			color = color,
			strokeWidth = strokeWidth,
		)
	} else {
		// With no progress value, the indicator animates indefinitely, so it signals ongoing work
		// rather than an amount.
		CircularProgressIndicator(
			modifier = modifier,
			color = color,
			strokeWidth = strokeWidth,
		)
	}
}
