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
import com.netflix.hawkins.consumer.component.ripple.HawkinsRippleConfiguration
import com.netflix.hawkins.consumer.component.ripple.toRippleConfiguration
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup
import com.netflix.hawkins.consumer.tokens.TokenLookup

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
    val primaryColor = ColorLookup.resolve(Token.Color.color_ui_modal_on_background, theme)
    val onPrimaryColor = ColorLookup.resolve(Token.Color.color_ui_lock_screen_on_background, theme)
    val secondaryColor = ColorLookup.resolve(Token.Color.color_ui_modal_background, theme)
    val onSecondaryColor = ColorLookup.resolve(Token.Color.color_ui_global_blocking_error, theme)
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
                displayLarge = TokenLookup.resolve(Token.Type.md_ref_typeface_brand),
                displayMedium = TokenLookup.resolve(Token.Type.md_ref_typeface_plain_regular),
                displaySmall = TokenLookup.resolve(Token.Type.md_ref_typeface_plain_regular),
                headlineLarge = TokenLookup.resolve(Token.Type.md_sys_typescale_display_large_size),
                headlineMedium = TokenLookup.resolve(Token.Type.md_sys_typescale_medium_size),
                headlineSmall = TokenLookup.resolve(Token.Type.md_sys_typescale_medium_size),
                titleLarge = TokenLookup.resolve(Token.Type.md_base_typeface_brand),
                titleMedium = TokenLookup.resolve(Token.Type.md_base_typeface_plain_medium),
                titleSmall = TokenLookup.resolve(Token.Type.md_base_typeface_plain_medium),
                bodyLarge = TokenLookup.resolve(Token.Type.md_sys_typescale_body_large),
                bodyMedium = TokenLookup.resolve(Token.Type.md_sys_typescale_body_medium),
                bodySmall = TokenLookup.resolve(Token.Type.md_sys_typescale_body_small),
                labelLarge = TokenLookup.resolve(Token.Type.md_ref_typeface_plain_bold),
                labelMedium = TokenLookup.resolve(Token.Type.md_ref_typescale_size),
                labelSmall = TokenLookup.resolve(Token.Type.md_ref_typescale_size),
            ),
        content = {
            CompositionLocalProvider(
                LocalRippleConfiguration provides
                    HawkinsRippleConfiguration(
                        theme,
                        Token.Color.color_ui_ripple,
                    ).toRippleConfiguration(),
            ) {
                // This runs inside the CompositionLocalProvider, so everything content draws picks
                // up the Hawkins ripple configuration for the chosen theme. The theme is handed
                // over for further token lookups.
                content(theme)
            }
        },
    )
}
