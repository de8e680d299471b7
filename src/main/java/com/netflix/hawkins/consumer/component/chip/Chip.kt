/*
 * Draws a selectable chip as a clickable Material3 Surface whose background and foreground colors
 * are chosen from theme tokens by the selected and disabled flags, then animated. Chip works out
 * the colors, corner radius and size, and passes them all to MetricRow. MetricRow lays out a
 * leading visual (an icon or a drawable), a label that fills the remaining width, and a trailing
 * icon, each only if given. When the label is null and content and icon are not both set, the chip
 * becomes a square with rounded corners; otherwise it is a pill. If nothing is given at all, a
 * Close icon is shown.
 */
package com.netflix.hawkins.consumer.component.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.component.ripple.RippleColors
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.CardText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.theming.LocalHawkinsTheme
import com.netflix.hawkins.consumer.tokens.theming.colorOf
import com.netflix.nfgsdk.R

/**
 * The label is only a string, and the icon and content are optional, so one function covers text
 * chips, icon chips and image chips. The selected flag defaults to true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
@Composable
public fun Chip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalHawkinsTheme.current,
    chipSize: Size = Size.Standard,
    borderStyle: BorderStyle = BorderStyle.Borderless,
    selected: Boolean = true,
    disabled: Boolean = false,
    content: Content? = null,
    icon: HawkinsIcon? = null,
    label: String? = null,
) {
    // The combined selected-and-disabled branch must come first, because the single-flag branches
    // below would otherwise catch that state. For example, selected=true with disabled=true gives
    // SelectedDisabledBackground, not SelectedBackground.
    val containerColorName = when {
        selected && disabled -> HawkinsTokens.ColorToken.SelectedDisabledBackground
        selected -> HawkinsTokens.ColorToken.SelectedBackground
        disabled -> HawkinsTokens.ColorToken.DisabledBackground
        else -> HawkinsTokens.ColorToken.DefaultBackground
    }
    val contentColorName = when {
        selected && disabled -> HawkinsTokens.ColorToken.SelectedDisabledForeground
        selected -> HawkinsTokens.ColorToken.SelectedForeground
        disabled -> HawkinsTokens.ColorToken.DisabledForeground
        else -> HawkinsTokens.ColorToken.DefaultForeground
    }

    // Whenever the token or theme changes the target color, it fades linearly over 150 ms instead
    // of jumping. The label string only names the animation for tooling.
    val foreground by animateColorAsState(
        targetValue = colorOf(contentColorName, theme),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in foreground",
    )

    val background by animateColorAsState(
        targetValue = colorOf(containerColorName, theme),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = "Selected state fade in background",
    )

    // Square layout when only a single visual element is shown
    val isEmptyContent = (
        content == null &&
            label == null &&
            icon == null
        ) ||
        (
        content != null &&
            label == null &&
            icon == null
        ) ||
        (
        content == null &&
            label == null
        )

    // These ripple colors come from the Ripple token and reach the Surface through
    // LocalRippleConfiguration below.
    val rippleColors = RippleColors(theme, HawkinsTokens.ColorToken.Ripple)
    // This color is only drawn by MetricRow, and only when the border style is Border.
    val borderColor = if (selected) {
        colorOf(HawkinsTokens.ColorToken.SelectedBorder, theme)
    } else {
        colorOf(HawkinsTokens.ColorToken.Border, theme)
    }
    // The square layout gets 20dp corners. A pill uses 50dp, which rounds the ends fully for the
    // chip heights it is used with.
    val cornerRadius = if (isEmptyContent) {
        20.dp
    } else {
        50.dp
    }
    // In the square layout, size pins both width and height to chipSize.height(). Otherwise only
    // the minimum height is fixed, so the width follows the content. Assistive tools treat the
    // chip as a checkbox.
    val componentModifier = (
        if (isEmptyContent) {
            modifier.size(chipSize.height().dp)
        } else {
            modifier.defaultMinSize(minHeight = chipSize.height().dp)
        }
        ).semantics { role = Role.Checkbox }
    // Setting the minimum interactive size to Unspecified stops Material3 from enlarging the touch
    // target to its default minimum, so a small chip keeps its token size.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(rippleColors),
    ) {
        // Using the selected overload of Surface ties the click handling and the selected state
        // together. The animated background fills the rounded shape.
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = componentModifier,
            enabled = !disabled,
            shape = RoundedCornerShape(cornerRadius),
            color = background,
        ) {
            MetricRow(
                borderStyle,
                borderColor,
                cornerRadius,
                selected,
                disabled,
                chipSize,
                content,
                icon,
                label,
                foreground,
            )
        }
    }
}

@Suppress("LongParameterList")
@Composable
private fun MetricRow(
    borderStyle: BorderStyle,
    borderColor: Color,
    cornerRadius: Dp,
    isSelected: Boolean,
    disabled: Boolean,
    chipSize: Size,
    content: Content?,
    icon: HawkinsIcon?,
    label: String?,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The border is drawn only for the Border style on an unselected chip. Padding is applied
    // after the border, so the border sits outside the padded content.
    val rowModifier = when (borderStyle) {
        BorderStyle.Borderless -> {
            modifier
        }
        BorderStyle.Border -> {
            if (!isSelected) {
                modifier.border(
                    BorderStroke(1.dp, borderColor),
                    RoundedCornerShape(cornerRadius),
                )
            } else {
                modifier
            }
        }
    }.padding(
        if (disabled) {
            PaddingValues(vertical = chipSize.verticalPadding().dp)
        } else {
            PaddingValues(chipSize.horizontalPadding().dp, chipSize.verticalPadding().dp)
        },
    )
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no label, the leading visual is centered in a Box that fills the chip, which keeps
        // it in the middle of the square layout.
        when (content) {
            is Content.Icon -> {
                if (label == null) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        MetricIcon(content, chipSize, color, modifier = Modifier.align(Alignment.Center))
                    }
                } else {
                    MetricIcon(content, chipSize, color)
                }
            }

            is Content.Painter -> {
                if (label == null) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        MetricImage(content, disabled, Modifier.align(Alignment.Center))
                    }
                } else {
                    // Next to a label, the drawable is given the size's image dimensions. Without
                    // a label it keeps its own size.
                    MetricImage(content, disabled, Modifier.size(chipSize.imageSize()))
                }
            }

            else -> {
                // When content, label and icon are all null, a Close icon with an accessibility
                // description is drawn centered. A null content with only a trailing icon draws
                // nothing here.
                if (content == null && label == null && icon == null) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        HawkinsIconView(
                            HawkinsIcon.Close,
                            stringResource(R.string.accessibility_close_button),
                            Modifier.align(Alignment.Center),
                            HawkinsIconSize.Small,
                            color,
                        )
                    }
                }
            }
        }
        if (label != null) {
            // Weight 1 gives the label all the width left after the leading and trailing elements,
            // with 8dp spacing between them.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CardText(label, color, Modifier.align(Alignment.CenterHorizontally), chipSize.textStyle())
            }
        }

        if (icon != null) {
            // The trailing icon takes its description from the icon itself, so screen readers
            // announce it. The leading visuals pass null instead.
            HawkinsIconView(icon, icon.contentDescription(), size = chipSize.iconSize(), tint = color)
        }
    }
}

/**
 * The content is cast to Content.Icon. This only holds because MetricRow calls it from the
 * Content.Icon branch. The null description marks the icon as decorative.
 */
@Composable
@Suppress("LongParameterList")
private fun MetricIcon(
    content: Content,
    chipSize: Size,
    color: Color,
    modifier: Modifier = Modifier,
) {
    HawkinsIconView(
        (content as Content.Icon).icon,
        null,
        modifier,
        chipSize.iconSize(),
        color,
    )
}

@Composable
private fun MetricImage(content: Content, disabled: Boolean, modifier: Modifier) {
    // The content is cast to Content.Painter, as that branch of MetricRow guarantees. A disabled
    // chip adds 4dp of vertical padding around the image, and a description of null keeps the
    // image out of accessibility.
    Image(
        painter = painterResource((content as Content.Painter).drawableRes),
        contentDescription = null,
        modifier = modifier
            .padding(
                vertical = if (disabled) {
                    4.dp
                } else {
                    0.dp
                },
            ),
    )
}
