/*
 * Wraps composable content in a Material 3 theme built from Hawkins design tokens. The darkTheme
 * flag picks a token Theme, which drives the color lookups and the ripple configuration. That
 * Theme is also passed on to content, so callers can resolve further tokens against the same
 * theme. Colors and text styles are mapped onto MaterialTheme's color scheme and Typography, and a
 * ripple configuration is provided around the content.
 */
package com.netflix.compose.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.hawkins.consumer.component.ripple.ColorSnapshot
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

/**
 * The opt-in covers LocalRippleConfiguration, which Material 3 marks as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HawkinsTheme(
    darkTheme: Boolean = true,
    content: @Composable (Theme) -> Unit,
) {
    val theme =
        when (darkTheme) {
            true -> Theme.Dark
            false -> Theme.Light
        }

    // Each color token is resolved against the chosen theme rather than against a fixed palette.
    val primaryColor = ColorLookup.resolve(Token.Color.Surface, theme)
    val onPrimaryColor = ColorLookup.resolve(Token.Color.SheetForeground, theme)
    val secondaryColor = ColorLookup.resolve(Token.Color.SurfaceMid, theme)
    val onSecondaryColor = ColorLookup.resolve(Token.Color.CheckboxForegroundMessageError, theme)
    // Surface reuses the primary pair, so surfaces and primary elements share one background color
    // and one content color.
    val surfaceColor = primaryColor
    val onSurfaceColor = onPrimaryColor

    // darkColorScheme is used for both themes, so any scheme roles not passed here, such as
    // background or error, keep its dark defaults even when darkTheme is false. In the typography,
    // several roles share one token, for example displayMedium and displaySmall, or labelMedium
    // and labelSmall, so each pair renders with the same style.
    MaterialTheme(
        colorScheme =
            darkColorScheme(
                primary = primaryColor,
                onPrimary = onPrimaryColor,
                secondary = secondaryColor,
                onSecondary = onSecondaryColor,
                surface = surfaceColor,
                onSurface = onSurfaceColor,
            ),
        typography =
            Typography(
                displayLarge = ColorLookup.resolve(Token.Typography.DisplayLarge),
                displayMedium = ColorLookup.resolve(Token.Typography.DisplayStandard),
                displaySmall = ColorLookup.resolve(Token.Typography.DisplayStandard),
                headlineLarge = ColorLookup.resolve(Token.Typography.HeaderLarge),
                headlineMedium = ColorLookup.resolve(Token.Typography.HeaderStandard),
                headlineSmall = ColorLookup.resolve(Token.Typography.HeaderStandard),
                titleLarge = ColorLookup.resolve(Token.Typography.ModalTextHeadline),
                titleMedium = ColorLookup.resolve(Token.Typography.BodyStandardHeavy),
                titleSmall = ColorLookup.resolve(Token.Typography.BodyStandardHeavy),
                bodyLarge = ColorLookup.resolve(Token.Typography.BodyStandard),
                bodyMedium = ColorLookup.resolve(Token.Typography.BodySmall),
                bodySmall = ColorLookup.resolve(Token.Typography.Caption),
                labelLarge = ColorLookup.resolve(Token.Typography.ButtonText),
                labelMedium = ColorLookup.resolve(Token.Typography.CaptionHeavy),
                labelSmall = ColorLookup.resolve(Token.Typography.CaptionHeavy),
            ),
        content = {
            CompositionLocalProvider(
                LocalRippleConfiguration provides
                    rippleConfiguration(
                        ColorSnapshot(ColorLookup.resolve(Token.Color.ButtonSurfaceTertiaryRipple, theme)),
                    ),
            ) {
                // This runs inside the CompositionLocalProvider, so everything content draws picks
                // up the Hawkins ripple configuration for the chosen theme. The theme is handed
                // over for further token lookups.
                content(theme)
            }
        },
    )
}
