/*
 * Draws a themed, underlined text link whose look follows its press state. ActionLink watches
 * presses through its own interaction source and picks typography and a color token from the press
 * flag and LinkStyle. It resolves both through the theme, and linkToken supplies the rest-state
 * color. Only the clickable branch passes that source to a click handler, so the plain label never
 * changes state.
 */
package com.netflix.hawkins.consumer.component.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration

import com.netflix.hawkins.consumer.tokens.HawkinsToken
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals
import com.netflix.hawkins.consumer.tokens.compose.TypographyResolver
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

/**
 * Renders an underlined text link.
 *
 * When [isClickable] is true, the text is clickable with the button role and switches its color
 * and typography while pressed. Otherwise it is drawn as a label with a fixed color token.
 */
@Composable
internal fun ActionLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = ThemeLocals.localTheme().current,
    style: LinkStyle = LinkStyle.Primary,
    isClickable: Boolean = true,
) {
    // Remembered so the same source survives recomposition; a fresh one each time would drop the
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading value subscribes this composable, so starting or ending a press recomposes it and
    // flips typography and color below.
    val isPressed = interactionSource.collectIsPressedAsState().value

    val typographyToken: HawkinsToken.Typography = if (isPressed) {
        HawkinsToken.Typography.TextLinkTextPressed
    } else {
        HawkinsToken.Typography.TextLinkText
    }

    // Color tokens for the pressed state and for the non-clickable label.
    val pressedColorToken: Token.Color = when (style) {
        LinkStyle.Primary -> Token.Color.TextLinkForegroundPrimaryPressed
        LinkStyle.Secondary -> Token.Color.TextLinkForegroundSecondaryPressed
    }
    val staticColorToken: Token.Color = when (style) {
        LinkStyle.Primary -> Token.Color.TextLinkForegroundPrimaryDisabled
        LinkStyle.Secondary -> Token.Color.TextLinkForegroundSecondaryDisabled
    }

    // Without clickable, nothing emits presses, so typographyToken and pressedColorToken only
    // affect the clickable branch.
    if (isClickable) {
        // Returns the same instance as interactionSource, so clicks report into the source that
        // isPressed observes.
        val clickInteractionSource = remember { interactionSource }
        Text(
            text = text,
            style = TypographyResolver.resolve(typographyToken).copy(textDecoration = TextDecoration.Underline),
            color = if (isPressed) {
                // Example: a Secondary link shows SecondaryLinkPressed while held, then
                // SecondaryLinkRest via linkToken on release.
                ColorLookup.resolve(pressedColorToken, theme)
            } else {
                ColorLookup.resolve(linkToken(style), theme)
            },
            modifier = modifier.clickable(
                    onClick = onClick,
                    interactionSource = clickInteractionSource,
                    indication = null,
                    onClickLabel = text,
                    role = Role.Button,
                ),
        )
    } else {
        Text(
            text = text,
            style = TypographyResolver.resolve(HawkinsToken.Typography.TextLinkText)
                .copy(textDecoration = TextDecoration.Underline),
            color = ColorLookup.resolve(
                staticColorToken,
                theme,
            ),
            modifier = modifier,
        )
    }
}

/** Resolves the rest-state text color token for [style]. */
internal fun linkToken(style: LinkStyle): Token.Color = when (style) {
    // Adding a LinkStyle value needs a branch here and in both whens in ActionLink, since they are
    // exhaustive expressions.
    LinkStyle.Primary -> Token.Color.TextLinkForegroundPrimary
    LinkStyle.Secondary -> Token.Color.TextLinkForegroundSecondary
}
