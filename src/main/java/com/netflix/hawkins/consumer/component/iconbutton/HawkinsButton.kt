/*
 * Draws a square icon button styled from theme tokens. HawkinsButton wraps its icon as a graphic
 * and passes everything to HawkinsButtonImpl. HawkinsButtonImpl picks the container and content
 * colors, a ripple color, an outer size, the padding and the corner radius from the button type
 * and size. It then installs the ripple configuration as a composition local and calls ButtonBody,
 * which adds a type-dependent border and draws a Material3 Button. ButtonContent renders the icon
 * or custom content inside that button, and the resolved colors travel with it so custom content
 * can use the button's content color.
 */
package com.netflix.hawkins.consumer.component.iconbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.component.ripple.RippleColors
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken.ColorToken
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

/**
 * Public entry point for an icon-only button. The theme defaults to the one LocalTheme provides at
 * the call site, so passing a theme changes the token colors for this button alone.
 * contentDescription goes unchanged to the inner HawkinsIcon.
 */
@Composable
fun HawkinsButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeLocals.localTheme().current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
) {
    HawkinsButtonImpl(
        type = type,
        onClick = onClick,
        graphic = ButtonGraphic.Icon(icon),
        contentDescription = contentDescription,
        modifier = modifier,
        theme = theme,
        size = size,
        enabled = enabled,
    )
}

/**
 * Turns the type and size into concrete colors, Dp values and a ripple style before anything is
 * drawn, so ButtonBody works only with resolved values and never looks up tokens for colors or
 * sizes itself.
 */
@Composable
private fun HawkinsButtonImpl(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    graphic: ButtonGraphic,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeLocals.localTheme().current,
    size: HawkinsButtonSize = HawkinsButtonSize.Standard,
    enabled: Boolean = true,
) {
    // Each type maps to four tokens: the normal and disabled background and foreground.
    // Material3's Button picks the disabled pair itself whenever enabled is false, so this code
    // never branches on enabled here.
    val colors = when (type) {
        HawkinsButtonType.Primary ->
            ButtonDefaults.buttonColors(
                containerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfacePrimary, theme),
                contentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundPrimary, theme),
                disabledContainerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfacePrimaryDisabled, theme),
                disabledContentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundPrimaryDisabled, theme),
            )

        HawkinsButtonType.Secondary ->
            ButtonDefaults.buttonColors(
                containerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceSecondary, theme),
                contentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundSecondary, theme),
                disabledContainerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceSecondaryDisabled, theme),
                disabledContentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundSecondaryDisabled, theme),
            )

        HawkinsButtonType.Tertiary ->
            ButtonDefaults.buttonColors(
                containerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceTertiary, theme),
                contentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundTertiary, theme),
                disabledContainerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceTertiary, theme),
                disabledContentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundTertiaryDisabled, theme),
            )

        HawkinsButtonType.Supplemental ->
            ButtonDefaults.buttonColors(
                containerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceSupplemental, theme),
                contentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundSupplemental, theme),
                disabledContainerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceSupplementalDisabled, theme),
                disabledContentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundSupplementalDisabled, theme),
            )

        // Brand uses the same enabled foreground token as Supplemental, so changing
        // ButtonSupplementalBrandForeground recolors the content of both types.
        HawkinsButtonType.Brand ->
            ButtonDefaults.buttonColors(
                containerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceBrand, theme),
                contentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundSupplemental, theme),
                disabledContainerColor = ColorResolver.resolve(ColorToken.ButtonIconSurfaceBrandDisabled, theme),
                disabledContentColor = ColorResolver.resolve(ColorToken.ButtonIconForegroundSupplementalDisabled, theme),
            )
    }

    // The ripple color is chosen per type apart from the colors above. It only takes effect
    // through the LocalRippleConfiguration provider set further down.
    val rippleStyle = when (type) {
        HawkinsButtonType.Primary -> RippleColors(theme, ColorToken.ButtonIconSurfacePrimaryRipple)
        HawkinsButtonType.Secondary -> RippleColors(theme, ColorToken.ButtonIconSurfaceSecondaryRipple)
        HawkinsButtonType.Tertiary -> RippleColors(theme, ColorToken.ButtonIconSurfaceTertiaryRipple)
        HawkinsButtonType.Supplemental -> RippleColors(theme, ColorToken.ButtonIconSurfaceSupplementalRipple)
        HawkinsButtonType.Brand -> RippleColors(theme, ColorToken.ButtonIconSurfaceBrandRipple)
    }

    // This is the edge length of the square button. For example, Standard gives a button 40 dp by
    // 40 dp, and the caller cannot widen it through the size parameter.
    val buttonSize = when (size) {
        HawkinsButtonSize.Small -> 32.dp
        HawkinsButtonSize.Standard -> 40.dp
        HawkinsButtonSize.Large -> 48.dp
    }

    // Icon Button Config
    val contentPadding: Dp = when (size) {
        HawkinsButtonSize.Small -> smallPadding
        HawkinsButtonSize.Standard -> standardPadding
        HawkinsButtonSize.Large -> largePadding
    }

    // The corner radius follows the size, using the Dimension-token constants at the end of the
    // file, so each size keeps its own rounding.
    val newRadius: Dp = when (size) {
        HawkinsButtonSize.Small -> smallRadius
        HawkinsButtonSize.Standard -> standardRadius
        HawkinsButtonSize.Large -> largeRadius
    }

    val indication = rippleConfiguration(rippleStyle)

    // Wrapping ButtonBody in this provider makes the Material3 Button inside it read the type's
    // ripple color instead of the default ripple configuration.
    CompositionLocalProvider(LocalRippleConfiguration provides indication) {
        ButtonBody(
            modifier = modifier,
            size = buttonSize,
            padding = contentPadding,
            radius = newRadius,
            type = type,
            enabled = enabled,
            theme = theme,
            onClick = onClick,
            colors = colors,
            graphic = graphic,
            contentDescription = contentDescription,
            sizeType = size,
        )
    }
}

/**
 * Builds the Material3 Button with a fixed square size, the same padding on every side, a rounded
 * shape and a border that is null for most types.
 */
@Composable
private fun ButtonBody(
    modifier: Modifier,
    size: Dp,
    padding: Dp,
    radius: Dp,
    type: HawkinsButtonType,
    enabled: Boolean,
    theme: Theme,
    onClick: () -> Unit,
    colors: ButtonColors,
    graphic: ButtonGraphic,
    contentDescription: String?,
    sizeType: HawkinsButtonSize,
) {
    // size is appended after the caller's modifier, so any modifiers the caller passed come first
    // in the chain.
    val buttonModifier = modifier.size(size)
    val contentPadding = PaddingValues(padding)
    val shape = RoundedCornerShape(radius)
    // Only supplemental and brand buttons are outlined
    val border = when (type to enabled) {
        // The match is on the (type, enabled) pair, so the disabled state gets its own border
        // color. For example, Brand with enabled false reaches the fourth branch and uses
        // ButtonBrandBorderDisabled, while Primary with either value falls to else and gets null,
        // which draws no border.
        HawkinsButtonType.Supplemental to true ->
            BorderStroke(borderWidth, ColorLookup.resolve(Token.Color.ButtonIconBorderSupplemental, theme))

        HawkinsButtonType.Supplemental to false ->
            BorderStroke(borderWidth, ColorLookup.resolve(Token.Color.ButtonIconBorderSupplementalDisabled, theme))

        HawkinsButtonType.Brand to true ->
            BorderStroke(borderWidth, ColorLookup.resolve(Token.Color.ButtonIconBorderBrand, theme))

        HawkinsButtonType.Brand to false ->
            BorderStroke(borderWidth, ColorLookup.resolve(Token.Color.ButtonIconBorderBrandDisabled, theme))

        else -> null
    }
    // A null elevation means the button has no shadow in any state. contentPadding replaces
    // Material's default padding with the single token value on all four sides.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = null,
        border = border,
        contentPadding = contentPadding,
    ) {
        // colors is passed down so custom content can apply the same content color that the Button
        // resolved for this type.
        ButtonContent(graphic, contentDescription, sizeType, colors)
    }
}

@Composable
private fun ButtonContent(
    graphic: ButtonGraphic,
    contentDescription: String?,
    size: HawkinsButtonSize,
    colors: ButtonColors,
) {
    // Icon graphics use the Small icon size only for Small buttons. Standard and Large buttons
    // both get the Standard icon, so a Large button shows a Standard icon with more space around
    // it.
    when (graphic) {
        is ButtonGraphic.Icon ->
            HawkinsIconView(
                icon = graphic.icon,
                contentDescription = contentDescription,
                size = when (size) {
                    HawkinsButtonSize.Small -> HawkinsIconSize.Small
                    else -> HawkinsIconSize.Standard
                },
            )

        is ButtonGraphic.Custom ->
            Box(Modifier.size(size.buttonSize()), contentAlignment = Alignment.Center) {
                // Custom content is centered in a Box sized by the button size's buttonSize() and
                // receives the button colors through CustomContent.
                CustomContent(graphic, colors)
            }
    }
}

/**
 * Provides colors.contentColor, the enabled-state foreground, as LocalContentColor while the
 * custom content runs. Any text or icon in that content that reads LocalContentColor picks up this
 * color.
 */
@Composable
private fun BoxScope.CustomContent(
    graphic: ButtonGraphic.Custom,
    colors: ButtonColors,
) {
    CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
        graphic.content()
    }
}

/**
 * The token values are converted to Dp once, when the file's properties are first loaded, and
 * every button shares them. Each icon-button Dimension token's value is read as a count of dp.
 */
private val borderWidth = Dp(DesignToken.Dimension.ButtonIconBorderWidth.value.toFloat())
private val smallPadding = Dp(DesignToken.Dimension.ButtonIconSpaceSmall.value.toFloat())
private val standardPadding = Dp(DesignToken.Dimension.ButtonIconSpace.value.toFloat())
private val largePadding = Dp(DesignToken.Dimension.ButtonIconSpaceLarge.value.toFloat())
private val smallRadius = Dp(DesignToken.Dimension.ButtonIconBorderRadiusSmall.value.toFloat())
private val standardRadius = Dp(DesignToken.Dimension.ButtonIconBorderRadius.value.toFloat())
private val largeRadius = Dp(DesignToken.Dimension.ButtonIconBorderRadiusLarge.value.toFloat())
