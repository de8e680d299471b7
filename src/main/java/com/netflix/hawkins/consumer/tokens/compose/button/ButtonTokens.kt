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

class ButtonTokens(private val button: TokenLookup.Button) {
    fun colors(): Colors = Colors(button.colors)

    fun dimensions(): Dimensions = Dimensions(button.dimensions)

    fun typography(): Typography = Typography(button.typographies)

    class Colors(private val colors: TokenLookup.Button.Colors) {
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

        fun tertiaryContainer(): Color = colors.surfaceTertiary
        fun tertiaryContent(): Color = colors.foregroundTertiary
        fun tertiaryDisabledContent(): Color = colors.foregroundTertiaryDisabled
        fun tertiaryRipple(): Color = colors.surfaceTertiaryRipple

        fun supplementalContainer(): Color = colors.surfaceSupplemental
        fun supplementalContent(): Color = colors.foregroundSupplemental
        fun supplementalDisabledContainer(): Color = colors.surfaceSupplementalDisabled
        fun supplementalDisabledContent(): Color = colors.foregroundSupplementalDisabled
        fun supplementalRipple(): Color = colors.surfaceSupplementalRipple
        fun supplementalBorder(): Color = colors.borderSupplemental
        fun supplementalDisabledBorder(): Color = colors.borderSupplementalDisabled

        fun brandContainer(): Color = colors.surfaceBrand
        fun brandContent(): Color = colors.foregroundBrand
        fun brandDisabledContainer(): Color = colors.surfaceBrandDisabled
        fun brandDisabledContent(): Color = colors.foregroundBrandDisabled
        fun brandRipple(): Color = colors.surfaceBrandRipple
    }

    class Dimensions(private val dimensions: TokenLookup.Button.Dimensions) {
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

    class Typography(private val typographies: TokenLookup.Button.Typographies) {
        fun small(): TextStyle = typographies.textSmall
        fun standard(): TextStyle = typographies.text
        fun large(): TextStyle = typographies.textLarge
    }

    companion object {
        fun from(theme: Theme): ButtonTokens {
            fun c(token: Token.Color): Color = ColorLookup.resolve(token, theme)
            fun h(token: HawkinsToken.ColorToken): Color = ColorResolver.resolve(token, theme)
            fun d(token: DesignToken.Dimension): Dp = token.value.dp
            fun t(token: Token.Typography): TextStyle = ColorLookup.resolve(token)
            return ButtonTokens(
                TokenLookup.Button(
                    TokenLookup.Button.Colors(
                        c(Token.Color.ButtonBorderSupplemental),
                        c(Token.Color.ButtonBorderSupplementalDisabled),
                        c(Token.Color.ButtonBorderSupplementalPressed),
                        c(Token.Color.ButtonForegroundBrand),
                        c(Token.Color.ButtonForegroundBrandDisabled),
                        c(Token.Color.ButtonForegroundPrimary),
                        c(Token.Color.ButtonForegroundPrimaryDisabled),
                        c(Token.Color.ButtonForegroundSecondary),
                        c(Token.Color.ButtonForegroundSecondaryDisabled),
                        c(Token.Color.ButtonForegroundSupplemental),
                        c(Token.Color.ButtonForegroundSupplementalDisabled),
                        c(Token.Color.ButtonForegroundTertiary),
                        c(Token.Color.ButtonForegroundTertiaryDisabled),
                        h(HawkinsToken.ColorToken.ButtonSurfaceBrand),
                        h(HawkinsToken.ColorToken.ButtonSurfaceBrandDisabled),
                        h(HawkinsToken.ColorToken.ButtonSurfaceBrandPressed),
                        h(HawkinsToken.ColorToken.ButtonSurfaceBrandRipple),
                        h(HawkinsToken.ColorToken.ButtonSurfacePrimary),
                        h(HawkinsToken.ColorToken.ButtonSurfacePrimaryDisabled),
                        c(Token.Color.ButtonSurfacePrimaryPressed),
                        c(Token.Color.ButtonSurfacePrimaryRipple),
                        c(Token.Color.ButtonSurfaceSecondary),
                        c(Token.Color.ButtonSurfaceSecondaryDisabled),
                        c(Token.Color.ButtonSurfaceSecondaryPressed),
                        c(Token.Color.ButtonSurfaceSecondaryRipple),
                        c(Token.Color.ButtonSurfaceSupplemental),
                        c(Token.Color.ButtonSurfaceSupplementalDisabled),
                        c(Token.Color.ButtonSurfaceSupplementalPressed),
                        c(Token.Color.ButtonSurfaceSupplementalRipple),
                        c(Token.Color.ButtonSurfaceTertiary),
                        c(Token.Color.ButtonSurfaceTertiaryPressed),
                        c(Token.Color.ButtonSurfaceTertiaryRipple),
                    ),
                    TokenLookup.Button.Dimensions(
                        d(DesignToken.Dimension.ButtonBorderRadius),
                        d(DesignToken.Dimension.ButtonBorderRadiusLarge),
                        d(DesignToken.Dimension.ButtonBorderRadiusSmall),
                        d(DesignToken.Dimension.ButtonBorderWidth),
                        d(DesignToken.Dimension.ButtonSpaceBetweenIconText),
                        d(DesignToken.Dimension.ButtonSpaceBottom),
                        d(DesignToken.Dimension.ButtonSpaceBottomLarge),
                        d(DesignToken.Dimension.ButtonSpaceBottomSmall),
                        d(DesignToken.Dimension.ButtonSpaceHorizontal),
                        d(DesignToken.Dimension.ButtonSpaceHorizontalLarge),
                        d(DesignToken.Dimension.ButtonSpaceHorizontalSmall),
                        d(DesignToken.Dimension.ButtonSpaceTop),
                        d(DesignToken.Dimension.ButtonSpaceTopLarge),
                        d(DesignToken.Dimension.ButtonSpaceTopSmall),
                    ),
                    TokenLookup.Button.Typographies(
                        t(Token.Typography.ButtonText),
                        t(Token.Typography.ButtonTextBrand),
                        t(Token.Typography.ButtonTextBrandLarge),
                        t(Token.Typography.ButtonTextBrandSmall),
                        t(Token.Typography.ButtonTextLarge),
                        t(Token.Typography.ButtonTextPrimary),
                        t(Token.Typography.ButtonTextPrimaryLarge),
                        t(Token.Typography.ButtonTextPrimarySmall),
                        t(Token.Typography.ButtonTextSecondary),
                        t(Token.Typography.ButtonTextSecondaryLarge),
                        t(Token.Typography.ButtonTextSecondarySmall),
                        t(Token.Typography.ButtonTextSmall),
                        t(Token.Typography.ButtonTextSupplemental),
                        t(Token.Typography.ButtonTextSupplementalLarge),
                        t(Token.Typography.ButtonTextSupplementalSmall),
                        t(Token.Typography.ButtonTextTertiary),
                        t(Token.Typography.ButtonTextTertiaryLarge),
                        t(Token.Typography.ButtonTextTertiarySmall),
                    ),
                ),
            )
        }
    }
}
