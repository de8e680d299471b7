/*
 * The button token bundle (TokenLookup.Button) as the text button reads it: colours by button type
 * and state, the layout dimensions and the text style by size. from(theme) fills the bundle from
 * the design catalogues: the Button* colours of Token (and HawkinsToken for the primary and brand
 * surfaces), Token's ButtonText* typographies and DesignToken's Button* dimensions.
 */
package com.netflix.hawkins.consumer.tokens.compose.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.DesignToken
import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.TokenLookup
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

/**
 * Wraps one TokenLookup.Button bundle whose values are already resolved. Nothing in this class
 * reads the theme, so the colours stay those of the Theme that built the bundle, and a theme
 * change needs a new ButtonTokens from from(theme).
 */
class ButtonTokens(private val button: TokenLookup.Button) {
    /**
     * Each call builds a new Colors view over the same bundle field, so calling it repeatedly is
     * cheap and always gives the same values.
     */
    fun colors(): Colors = Colors(button.colors)

    fun dimensions(): Dimensions = Dimensions(button.dimensions)

    fun typography(): Typography = Typography(button.typographies)

    /**
     * Names the bundle's fields by role: a container reads a surface colour, content reads a
     * foreground colour and ripple reads a surface ripple colour. The pressed colours that from()
     * resolves have no accessor in this class.
     */
    class Colors(private val colors: TokenLookup.Button.Colors) {
        // In from(), the primary container and disabled container come from HawkinsToken surfaces,
        // while the primary content, ripple and pressed colours come from Token, so changing the
        // primary look can touch both catalogues.
        fun primaryContainer(): Color = colors.surfacePrimary
        fun primaryContent(): Color = colors.foregroundPrimary
        fun primaryDisabledContainer(): Color = colors.surfacePrimaryDisabled
        fun primaryDisabledContent(): Color = colors.foregroundPrimaryDisabled
        fun primaryRipple(): Color = colors.surfacePrimaryRipple

        fun secondaryContainer(): Color = colors.surfaceSecondary
        fun secondaryContent(): Color = colors.foregroundSecondary
        fun secondaryDisabledContainer(): Color = colors.surfaceSecondaryDisabled
        fun secondaryDisabledContent(): Color = colors.foregroundSecondaryDisabled
        fun secondaryRipple(): Color = colors.surfaceSecondaryRipple

        // The tertiary group has no disabled container, and from() resolves no disabled tertiary
        // surface, so only its content colour has a disabled form.
        fun tertiaryContainer(): Color = colors.surfaceTertiary
        fun tertiaryContent(): Color = colors.foregroundTertiary
        fun tertiaryDisabledContent(): Color = colors.foregroundTertiaryDisabled
        fun tertiaryRipple(): Color = colors.surfaceTertiaryRipple

        fun supplementalContainer(): Color = colors.surfaceSupplemental
        fun supplementalContent(): Color = colors.foregroundSupplemental
        fun supplementalDisabledContainer(): Color = colors.surfaceSupplementalDisabled
        fun supplementalDisabledContent(): Color = colors.foregroundSupplementalDisabled
        fun supplementalRipple(): Color = colors.surfaceSupplementalRipple
        // Only the supplemental type has border colours, one for enabled and one for disabled.
        fun supplementalBorder(): Color = colors.borderSupplemental
        fun supplementalDisabledBorder(): Color = colors.borderSupplementalDisabled

        // Brand container, disabled container and ripple come from HawkinsToken in from(), while
        // brand content and disabled content come from Token.
        fun brandContainer(): Color = colors.surfaceBrand
        fun brandContent(): Color = colors.foregroundBrand
        fun brandDisabledContainer(): Color = colors.surfaceBrandDisabled
        fun brandDisabledContent(): Color = colors.foregroundBrandDisabled
        fun brandRipple(): Color = colors.surfaceBrandRipple
    }

    /**
     * Exposes a single corner radius and a single horizontal padding for every size, while top and
     * bottom padding have one pair per size. This class exposes no Large or Small radius or
     * horizontal padding, even though from() resolves those tokens.
     */
    class Dimensions(private val dimensions: TokenLookup.Button.Dimensions) {
        /**
         * Unlike the other values here, this has no matching field in ButtonLayout.
         */
        fun borderWidth(): Dp = dimensions.borderWidth
        fun cornerRadius(): Dp = dimensions.borderRadius
        fun itemSpacing(): Dp = dimensions.spaceBetweenIconText
        fun horizontalPadding(): Dp = dimensions.spaceHorizontal
        fun smallPaddingTop(): Dp = dimensions.spaceTopSmall
        fun smallPaddingBottom(): Dp = dimensions.spaceBottomSmall
        fun standardPaddingTop(): Dp = dimensions.spaceTop
        fun standardPaddingBottom(): Dp = dimensions.spaceBottom
        fun largePaddingTop(): Dp = dimensions.spaceTopLarge
        fun largePaddingBottom(): Dp = dimensions.spaceBottomLarge
    }

    /**
     * Picks a style by size alone, from the generic ButtonText tokens. The per-type styles such as
     * ButtonTextPrimary are resolved by from(), but this class has no accessor for them, so every
     * button type reads the same style at a given size.
     */
    class Typography(private val typographies: TokenLookup.Button.Typographies) {
        fun small(): TextStyle = typographies.textSmall
        fun standard(): TextStyle = typographies.text
        fun large(): TextStyle = typographies.textLarge
    }

    companion object {
        /**
         * Resolves every token once, for the one theme given. The local helpers capture theme, so
         * each argument line names only its token. If any token's map lacks this theme, getValue
         * throws NoSuchElementException and no ButtonTokens is returned.
         */
        fun from(theme: Theme): ButtonTokens {
            // Token colours go through ColorLookup, which reads the token's colors() map for this
            // theme.
            fun color(token: Token.Color): Color = ColorLookup.resolve(token, theme)
            // HawkinsToken colours go through ColorResolver, which reads the token's metrics map
            // for the same theme.
            fun hawkinsColor(token: HawkinsToken.ColorToken): Color = ColorResolver.resolve(token, theme)
            // Takes the catalogue value as density-independent pixels with no scaling: a value of
            // 12 becomes 12.dp.
            fun dimension(token: DesignToken.Dimension): Dp = token.value.dp
            // Typography needs no theme: ColorLookup builds a TextStyle from the token's weight,
            // its size in sp and its line height in sp, and leaves the font family and colour
            // unset.
            fun textStyle(token: Token.Typography): TextStyle = ColorLookup.resolve(token)
            // Colors, Dimensions and Typographies take their arguments by position, listed here in
            // alphabetical order of token name. All colours share the type Color, all dimensions
            // Dp and all styles TextStyle. A line moved or added out of place therefore still
            // compiles and quietly puts a value under another field.
            return ButtonTokens(
                TokenLookup.Button(
                    TokenLookup.Button.Colors(
                        color(Token.Color.ButtonBorderSupplemental),
                        color(Token.Color.ButtonBorderSupplementalDisabled),
                        color(Token.Color.ButtonBorderSupplementalPressed),
                        color(Token.Color.ButtonForegroundBrand),
                        color(Token.Color.ButtonForegroundBrandDisabled),
                        color(Token.Color.ButtonForegroundPrimary),
                        color(Token.Color.ButtonForegroundPrimaryDisabled),
                        color(Token.Color.ButtonForegroundSecondary),
                        color(Token.Color.ButtonForegroundSecondaryDisabled),
                        color(Token.Color.ButtonForegroundSupplemental),
                        color(Token.Color.ButtonForegroundSupplementalDisabled),
                        color(Token.Color.ButtonForegroundTertiary),
                        color(Token.Color.ButtonForegroundTertiaryDisabled),
                        hawkinsColor(HawkinsToken.ColorToken.ButtonSurfaceBrand),
                        hawkinsColor(HawkinsToken.ColorToken.ButtonSurfaceBrandDisabled),
                        hawkinsColor(HawkinsToken.ColorToken.ButtonSurfaceBrandPressed),
                        hawkinsColor(HawkinsToken.ColorToken.ButtonSurfaceBrandRipple),
                        hawkinsColor(HawkinsToken.ColorToken.ButtonSurfacePrimary),
                        hawkinsColor(HawkinsToken.ColorToken.ButtonSurfacePrimaryDisabled),
                        color(Token.Color.ButtonSurfacePrimaryPressed),
                        color(Token.Color.ButtonSurfacePrimaryRipple),
                        color(Token.Color.ButtonSurfaceSecondary),
                        color(Token.Color.ButtonSurfaceSecondaryDisabled),
                        color(Token.Color.ButtonSurfaceSecondaryPressed),
                        color(Token.Color.ButtonSurfaceSecondaryRipple),
                        color(Token.Color.ButtonSurfaceSupplemental),
                        color(Token.Color.ButtonSurfaceSupplementalDisabled),
                        color(Token.Color.ButtonSurfaceSupplementalPressed),
                        color(Token.Color.ButtonSurfaceSupplementalRipple),
                        color(Token.Color.ButtonSurfaceTertiary),
                        color(Token.Color.ButtonSurfaceTertiaryPressed),
                        color(Token.Color.ButtonSurfaceTertiaryRipple),
                    ),
                    TokenLookup.Button.Dimensions(
                        dimension(DesignToken.Dimension.ButtonBorderRadius),
                        dimension(DesignToken.Dimension.ButtonBorderRadiusLarge),
                        dimension(DesignToken.Dimension.ButtonBorderRadiusSmall),
                        dimension(DesignToken.Dimension.ButtonBorderWidth),
                        dimension(DesignToken.Dimension.ButtonSpaceBetweenIconText),
                        dimension(DesignToken.Dimension.ButtonSpaceBottom),
                        dimension(DesignToken.Dimension.ButtonSpaceBottomLarge),
                        dimension(DesignToken.Dimension.ButtonSpaceBottomSmall),
                        dimension(DesignToken.Dimension.ButtonSpaceHorizontal),
                        dimension(DesignToken.Dimension.ButtonSpaceHorizontalLarge),
                        dimension(DesignToken.Dimension.ButtonSpaceHorizontalSmall),
                        dimension(DesignToken.Dimension.ButtonSpaceTop),
                        dimension(DesignToken.Dimension.ButtonSpaceTopLarge),
                        dimension(DesignToken.Dimension.ButtonSpaceTopSmall),
                    ),
                    TokenLookup.Button.Typographies(
                        textStyle(Token.Typography.ButtonText),
                        textStyle(Token.Typography.ButtonTextBrand),
                        textStyle(Token.Typography.ButtonTextBrandLarge),
                        textStyle(Token.Typography.ButtonTextBrandSmall),
                        textStyle(Token.Typography.ButtonTextLarge),
                        textStyle(Token.Typography.ButtonTextPrimary),
                        textStyle(Token.Typography.ButtonTextPrimaryLarge),
                        textStyle(Token.Typography.ButtonTextPrimarySmall),
                        textStyle(Token.Typography.ButtonTextSecondary),
                        textStyle(Token.Typography.ButtonTextSecondaryLarge),
                        textStyle(Token.Typography.ButtonTextSecondarySmall),
                        textStyle(Token.Typography.ButtonTextSmall),
                        textStyle(Token.Typography.ButtonTextSupplemental),
                        textStyle(Token.Typography.ButtonTextSupplementalLarge),
                        textStyle(Token.Typography.ButtonTextSupplementalSmall),
                        textStyle(Token.Typography.ButtonTextTertiary),
                        textStyle(Token.Typography.ButtonTextTertiaryLarge),
                        textStyle(Token.Typography.ButtonTextTertiarySmall),
                    ),
                ),
            )
        }
    }
}
