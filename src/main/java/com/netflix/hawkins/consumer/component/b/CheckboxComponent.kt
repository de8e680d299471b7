/*
 * Draws a themed checkbox row: a Material checkbox, optionally followed by a label, supporting
 * text and a validation message. CheckboxItem installs a ripple configuration and then hands
 * everything to CheckboxContent, which builds the Row. The row, the box and the label each carry a
 * toggleable modifier that passes the new value to onCheckedChange, so a tap on any of them
 * toggles the checkbox. The row and the box share the caller's interaction source, but only the
 * box draws a ripple. When data carries a validation message, the box switches to error color
 * tokens.
 */
package com.netflix.hawkins.consumer.component.b

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.j.RippleStyle
import com.netflix.hawkins.consumer.component.j.rippleConfiguration
import com.netflix.hawkins.consumer.component.k.HawkinsText
import com.netflix.hawkins.consumer.component.n.CheckboxGroupItem
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.DesignTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.b.LocalTheme
import com.netflix.hawkins.consumer.tokens.b.resolveColor

/**
 * Raw token numbers are turned into dp through .value.dp, so the spacing follows the design
 * tokens.
 */
private val ItemTopPadding = DesignTokens.Dimension.CheckboxLabelPaddingTop.value.dp
private val ColumnSpacing = DesignTokens.Dimension.CheckboxTextSpacing.value.dp
/**
 * The box size is fixed at 44 dp and is not read from the tokens.
 */
private val CheckboxSize = 44.dp
private val IconEndPadding = DesignTokens.Dimension.CheckboxSpaceBetweenValidationIconMessage.value.dp

/**
 * Hawkins Checkbox Component
 *
 * @param checked Whether the checkbox is checked or not
 * @param data Optional data containing the checkbox label, supporting text and validation message
 * @param onCheckedChange Function to be called when the checkbox is checked or unchecked
 * @param modifier Modifier for the checkbox container
 * @param theme Theme to use - defaults to LocalTheme.current
 * @param enabled Whether the checkbox is enabled or not
 * @param interactionSource The interaction source object that will be used to dispatch presses to the checkbox
 */
@Composable
public fun CheckboxItem(
    checked: Boolean,
    data: CheckboxData?,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This is true only when data is non-null and has a message. It picks the error colors for the
    // box in CheckboxContent whether or not the box is enabled.
    val hasValidationMessage = data != null && data.validationMessage != null

    // Composition locals reach only the content inside the provider, so CheckboxContent must be
    // wrapped here for its ripple() to pick up the pressed-ripple token for this theme.
    CompositionLocalProvider(
        LocalRippleConfiguration provides
            rippleConfiguration(RippleStyle(theme, DesignTokens.Color.RipplePressed)),
    ) {
        CheckboxContent(
            checked = checked,
            enabled = enabled,
            interactionSource = interactionSource,
            hasValidationMessage = hasValidationMessage,
            modifier = modifier,
            onCheckedChange = onCheckedChange,
            theme = theme,
            data = data,
        )
    }
}

/**
 * This lays out the box and an optional text column side by side, aligned to the top. Every
 * toggleable handler passes the toggled value, which is the inverse of checked, to
 * onCheckedChange. With a null callback, taps change nothing.
 */
@Composable
private fun CheckboxContent(
    checked: Boolean,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    hasValidationMessage: Boolean,
    modifier: Modifier,
    onCheckedChange: ((Boolean) -> Unit)?,
    theme: Theme,
    data: CheckboxData?,
) {
    // Taps on the row's empty space toggle with no indication of their own. Because the row uses
    // the same interactionSource as the box, its presses go to the source that the box's ripple
    // watches. The semantics block also reports checked as the selected state.
    Row(
        modifier =
            modifier
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Checkbox,
                    onValueChange = { onCheckedChange?.invoke(it) },
                )
                .semantics { selected = checked },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // onCheckedChange is null, so the Material checkbox only displays state and its own
        // toggleable modifier handles input and the ripple. For example, when checked is true and
        // a validation message is present, the enabled box uses ValidationError instead of
        // CheckboxChecked.
        Checkbox(
            checked = checked,
            enabled = enabled,
            modifier =
                Modifier
                    .size(CheckboxSize)
                    .toggleable(
                        value = checked,
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = enabled,
                        role = Role.Checkbox,
                        onValueChange = { onCheckedChange?.invoke(it) },
                    ),
            onCheckedChange = null, // The toggleable modifier handles the change event
            colors =
                CheckboxDefaults.colors(
                    checkedColor =
                        if (hasValidationMessage) resolveColor(DesignTokens.Color.ValidationError, theme)
                        else resolveColor(DesignTokens.Color.CheckboxChecked, theme),
                    uncheckedColor =
                        if (hasValidationMessage) resolveColor(DesignTokens.Color.CheckboxUncheckedValidation, theme)
                        else resolveColor(DesignTokens.Color.CheckboxUnchecked, theme),
                    checkmarkColor = resolveColor(DesignTokens.Color.CheckboxCheckmark, theme),
                    disabledCheckedColor = resolveColor(DesignTokens.Color.CheckboxDisabledChecked, theme),
                    disabledUncheckedColor = resolveColor(DesignTokens.Color.CheckboxDisabledUnchecked, theme),
                ),
            interactionSource = interactionSource,
        )

        // With null data only the box is drawn, with no label, supporting text or message.
        data?.let { checkboxData ->
            Column(
                verticalArrangement = Arrangement.spacedBy(ColumnSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // The label gets its own remembered interaction source, so a press on the label
                // toggles the checkbox without feeding the box's shared source. Its color switches
                // to LabelTextDisabled when enabled is false.
                HawkinsText(
                    text = checkboxData.label,
                    modifier =
                        Modifier
                            .padding(top = ItemTopPadding)
                            .toggleable(
                                value = checked,
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = enabled,
                                role = Role.Checkbox,
                                onValueChange = { onCheckedChange?.invoke(it) },
                            ),
                    color = if (enabled) DesignTokens.Color.LabelText else DesignTokens.Color.LabelTextDisabled,
                    theme = theme,
                    style = DesignTokens.Typography.Label,
                )
                // Supporting text, either a single text or one entry per item
                checkboxData.supportingText?.let { supportingText ->
                    when (supportingText) {
                        is ItemSet.Single -> {
                            // The disabled toggleable with an empty callback never reports a
                            // change, so this text never calls onCheckedChange itself. The text
                            // color follows enabled just as the label's does.
                            HawkinsText(
                                text = supportingText.text,
                                modifier = Modifier.toggleable(value = false, enabled = false) { },
                                color =
                                    if (enabled) DesignTokens.Color.SupportingText
                                    else DesignTokens.Color.SupportingTextDisabled,
                                theme = theme,
                                style = DesignTokens.Typography.Message,
                            )
                        }
                        is ItemSet.Multiple -> {
                            // Each entry is drawn in list order by CheckboxGroupItem, using the
                            // set's listStyle and the current enabled flag. An empty list draws
                            // nothing.
                            supportingText.items.forEach { sectionItem ->
                                CheckboxGroupItem(
                                    sectionItem.label,
                                    sectionItem.value,
                                    Modifier.toggleable(value = false, enabled = false) { },
                                    theme,
                                    supportingText.listStyle,
                                    enabled,
                                )
                            }
                        }
                    }
                }

                // takeIf yields null when the checkbox is disabled, so the validation row is left
                // out entirely for a disabled checkbox, even if a message is set.
                checkboxData.validationMessage?.takeIf { enabled }?.let { message ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.toggleable(value = false, enabled = false) { }
                    ) {
                        // Inside this branch both data and its message are non-null, so the alert
                        // icon is drawn whenever the message is.
                        if (hasValidationMessage) {
                            // The icon is 16 dp, tinted with the resolved error color and padded
                            // at its end. Its null content description keeps screen readers from
                            // announcing it, so the message text carries the meaning.
                            Icon(
                                modifier = Modifier.padding(end = IconEndPadding).size(16.dp),
                                painter = painterResource(id = HawkinsIcon.ValidationAlert.resId),
                                contentDescription = null,
                                tint = resolveColor(DesignTokens.Color.ValidationError, theme),
                            )
                        }
                        // The message passes the ValidationError token together with theme, the
                        // same error token that tints the icon, so the icon and the text match.
                        HawkinsText(
                            text = message,
                            color = DesignTokens.Color.ValidationError,
                            theme = theme,
                            style = DesignTokens.Typography.Message,
                        )
                    }
                }
            }
        }
    }
}
