/*
 * Renders a single-line themed text input by working out colors, a label animation, leading and
 * trailing slots and a supporting area, then handing them all to BaseInputField. HawkinsInput is
 * the entry point. It derives one InputColors from the theme and ValidState, a counter string from
 * the text length and maxLength, and a focus-driven fraction that InputLabel uses to blend label
 * typography. The same InputColors, interaction source and errorState are passed to every slot
 * composable, so the label, icons, validation message and counter all take their color from one
 * enabled, error and focus combination. inputColors and characterCounterText are public and can be
 * reused on their own.
 */
package com.netflix.hawkins.consumer.component.input

import android.icu.text.MessageFormat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.ColoredText
import com.netflix.hawkins.consumer.component.text.TokenText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.definitions.ColorToken
import com.netflix.hawkins.consumer.tokens.definitions.TypographyToken
import com.netflix.hawkins.consumer.tokens.lookup.LocalTheme
import com.netflix.hawkins.consumer.tokens.lookup.colorOf
import com.netflix.hawkins.consumer.tokens.lookup.currentColor
import com.netflix.hawkins.consumer.tokens.lookup.textStyle
import com.netflix.hawkins.core.colors.InputColors
import com.netflix.hawkins.core.colors.InputDefaults
import com.netflix.hawkins.core.field.BaseInputField
import com.netflix.nfgsdk.R

/**
 * Hawkins compose input component with a floating label and customizable composables.
 *
 * @param label Text of the label, shrunk while the input is focused or filled.
 * @param text The current value of the input field.
 * @param enabled Whether the input field is enabled. A disabled input shows a disabled icon at the trailing end.
 * @param icon Optional icon to be displayed at the leading end of the input field.
 * @param trailing Optional composable to be displayed at the trailing end of the enabled input field. The composable
 * is colored according to the state.
 * @param valid The validation state and message of the input field.
 * @param supporting Optional text to be displayed below the input field, above the validation message.
 * @param variant The variant of the input.
 * @param keyboardOptions The keyboard configuration for the input field.
 * @param maxLength When positive, a character counter is shown.
 */
@Composable
fun HawkinsInput(
    label: String,
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: HawkinsIcon? = null,
    trailing: @Composable (() -> Unit)? = null,
    valid: ValidState = ValidState.Default(""),
    supporting: String? = null,
    variant: Variant = Variant.Standard,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    maxLength: Int? = null
) {
    // Keyed on valid, so a new ValidState recreates the flag. It is true only for
    // ValidState.Error, and every slot and isError below read it.
    val errorState = remember(valid) { mutableStateOf(valid is ValidState.Error) }
    // Recomputed on each recomposition from the theme and validity; inputColors shows how each
    // ValidState maps to border and message tokens.
    val colors = inputColors(theme, valid)
    // Null unless maxLength is positive; for text "abc" and maxLength 10 the formatter gets
    // counter 3 and max 10.
    val counterText = characterCounterText(text, maxLength)
    val viewModel: InputKind = InputKind.Input
    // Focus is read from the same interaction source that BaseInputField receives, so it follows
    // the real field.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // Animates between 0, where the label sits large inside the field, and 1, where it is shrunk.
    // Whitespace-only text counts as empty, so an unfocused field holding "  " keeps the large
    // label.
    val isFloating = animateFloatAsState(
        targetValue = if (isFocused.value || text.isNotBlank()) 1f else 0f,
        label = ""
    )

    // Kotlin binds && tighter than ||. The slot is built when the field is enabled and has either
    // a non-blank message or any maxLength, and also whenever supporting text is given, even on a
    // disabled field. A disabled field with a message but no supporting text gets no slot.
    val supportingContent: @Composable (() -> Unit)? =
        if (enabled && (valid.message.isNotBlank() || maxLength != null) || supporting != null) {
            {
                InputSupporting(viewModel, counterText, enabled, colors, interactionSource, supporting, valid, errorState)
            }
        } else {
            // A null slot lets BaseInputField leave out the supporting area entirely.
            null
        }

    val isError = errorState.value
    val inputTextStyle = textStyle(TypographyToken.InputText)

    // The leading slot exists only when an icon is supplied, and its tint is resolved inside the
    // slot so it follows focus and text changes.
    val iconComposable: @Composable (() -> Unit)? = icon?.let {
        {
            iconContent(it, text, colors, enabled, interactionSource, isFocused, errorState)
        }
    }

    // A disabled field always shows the disabled icon and ignores the caller's trailing
    // composable.
    val trailingIcon: @Composable (() -> Unit)? = if (!enabled) {
        {
            disabledIcon(colors, enabled, interactionSource, errorState)
        }
    } else {
        // When the field is enabled, the caller's trailing content is wrapped so it inherits a
        // state-dependent content color; with no trailing content the slot is null.
        trailing?.let {
            {
                TrailingContent(colors, enabled, interactionSource, trailing)
            }
        }
    }

    // singleLine together with maxLines and minLines of 1 keeps the field to one line, and the
    // slot lambdas built above are consumed here.
    BaseInputField(
        value = text,
        onValueChange = { onValueChange(it) },
        variant = variant,
        kind = viewModel,
        modifier = modifier,
        enabled = enabled,
        textStyle = inputTextStyle,
        label = {
            InputLabel(isFloating, colors, enabled, interactionSource, label, errorState)
        },
        leadingIcon = iconComposable,
        trailingIcon = trailingIcon,
        prefix = null,
        suffix = null,
        supportingText = supportingContent,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        maxLines = 1,
        minLines = 1,
        interactionSource = interactionSource,
        colors = colors
    )
}

/**
 * Blends typography from LabelLarge at fraction 0 to LabelSmall at fraction 1, so the label size
 * follows the floating animation frame by frame. Its color comes from labelColor for the current
 * enabled, error and focus state.
 */
@Composable
private fun InputLabel(
    isFloating: State<Float>,
    colors: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    text: String,
    errorState: MutableState<Boolean>
) {
    val style = lerp(
        textStyle(TypographyToken.LabelLarge),
        textStyle(TypographyToken.LabelSmall),
        isFloating.value
    )
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = colors.labelColor(enabled, errorState.value, interactionSource).value,
        style = style
    )
}

/**
 * Stacks the supporting text and validation message on the left and puts the character counter on
 * the right. The message and counter appear only when the field is enabled, while supporting text
 * appears regardless.
 */
@Composable
private fun InputSupporting(
    viewModel: InputKind,
    counterText: String?,
    enabled: Boolean,
    colors: InputColors,
    interactionSource: MutableInteractionSource,
    supporting: String?,
    valid: ValidState,
    errorState: MutableState<Boolean>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the counter does not take, so long
        // messages wrap instead of pushing the counter out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(viewModel.spacing()),
            horizontalAlignment = Alignment.Start
        ) {
            // Supporting text
            if (supporting != null) {
                TokenText(
                    supporting,
                    color = ColorToken.TextSupporting,
                    style = TypographyToken.Caption
                )
            }
            // Validation message
            if (valid.message.isNotBlank() && enabled) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The Default state shows its message with no status icon; other states draw
                    // their own icon at 16dp, padded by the kind's spacing.
                    if (valid !is ValidState.Default) {
                        valid.StateIcon(
                            enabled,
                            errorState.value,
                            interactionSource,
                            colors,
                            Modifier
                                .padding(vertical = viewModel.iconVerticalPadding())
                                .padding(end = viewModel.iconEndPadding())
                                .size(16.dp)
                        )
                    }

                    // The message color comes from supportingTextColor, which inputColors sets per
                    // ValidState.
                    ColoredText(
                        valid.message,
                        color = colors.supportingTextColor(enabled, errorState.value, interactionSource).value,
                        style = TypographyToken.Caption
                    )
                }
            }
        }

        // Character counter
        if (counterText != null && enabled) {
            // Top alignment lines the counter up with the first line of a wrapping message, and
            // the intrinsic max width keeps it from shrinking or wrapping.
            ColoredText(
                counterText,
                color = colors.labelColor(enabled, errorState.value, interactionSource).value,
                modifier = Modifier
                    .align(Alignment.Top)
                    .width(IntrinsicSize.Max),
                style = TypographyToken.Caption
            )
        }
    }
}

/**
 * The tint follows the label: label color while the field is unfocused and blank, and text color
 * once it is focused or filled.
 */
@Composable
private fun iconContent(
    it: HawkinsIcon,
    text: String,
    colors: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    isFocused: State<Boolean>,
    errorState: MutableState<Boolean>
) {
    val painter = painterResource(it.drawableRes())
    val color = if (!isFocused.value && text.isBlank()) {
        colors.labelColor(enabled, errorState.value, interactionSource).value
    } else {
        colors.textColor(enabled, errorState.value, interactionSource).value
    }
    Icon(painter = painter, contentDescription = null, tint = color)
}

/**
 * Used only for disabled fields, so enabled is always false here when supportingTextColor picks
 * the tint.
 */
@Composable
private fun disabledIcon(
    colors: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    errorState: MutableState<Boolean>
) {
    Icon(
        painter = painterResource(HawkinsIcon.Disabled.alternateDrawableRes()),
        contentDescription = null,
        tint = colors.supportingTextColor(enabled, errorState.value, interactionSource).value
    )
}

/**
 * Provides LocalContentColor so components inside the trailing slot, such as a material3 Icon,
 * take the label color. Error is passed as false, so the tint never uses the error label color.
 */
@Composable
private fun TrailingContent(
    colors: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    icon: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalContentColor provides colors.labelColor(enabled, false, interactionSource).value
    ) {
        icon()
    }
}

/**
 * Returns null for a null, zero or negative max, so no counter is drawn. The count is
 * String.length, which counts UTF-16 units, so a character outside the Basic Multilingual Plane
 * adds 2.
 */
@Composable
fun characterCounterText(text: String, max: Int?): String? {
    return if (max == null || max <= 0) {
        null
    } else {
        // The ICU MessageFormat fills named placeholders from the map; for "hello" with max 20 it
        // gets counter 5 and max 20.
        MessageFormat.format(
            stringResource(R.string.input_character_counter_with_max),
            mapOf("counter" to text.length, "max" to max)
        )
    }
}

/**
 * Maps a ValidState onto a full InputColors set. Only the border (indicator) and supporting-text
 * colors depend on the state; text, container, cursor, label, prefix and suffix colors are fixed
 * tokens that vary only between enabled and disabled.
 */
@Composable
fun inputColors(theme: Theme, valid: ValidState): InputColors {
    // Default and Hidden share the default border, while Error, Success and Warning each get their
    // own border token.
    val borderColor = colorOf(
        when (valid) {
            is ValidState.Default -> ColorToken.BorderDefault
            is ValidState.Hidden -> ColorToken.BorderDefault
            is ValidState.Error -> ColorToken.BorderError
            is ValidState.Success -> ColorToken.BorderSuccess
            is ValidState.Warning -> ColorToken.BorderWarning
        },
        theme
    )
    // Hidden has its own message token, separate from Default's TextSecondary.
    val messageColor = colorOf(
        when (valid) {
            is ValidState.Default -> ColorToken.TextSecondary
            is ValidState.Hidden -> ColorToken.MessageHidden
            is ValidState.Error -> ColorToken.MessageError
            is ValidState.Success -> ColorToken.MessageSuccess
            is ValidState.Warning -> ColorToken.MessageWarning
        },
        theme
    )
    // This token is resolved with colorOf and the theme argument, like every other color in this
    // function.
    val disabledMessageColor = colorOf(ColorToken.TextDisabled, theme)
    // Only the default state uses its own border color while focused
    val focusedBorderColor = if (valid is ValidState.Default) {
        // A Default field switches to the focus border when focused, while Error, Success and
        // Warning keep their status border.
        colorOf(ColorToken.BorderFocused, theme)
    } else {
        borderColor
    }
    // The error slots reuse the state's border and message colors, and since isError is true only
    // for Error, that is the only state that reaches them.
    return InputDefaults.colors(
        focusedTextColor = colorOf(ColorToken.TextPrimary, theme),
        unfocusedTextColor = colorOf(ColorToken.TextPrimary, theme),
        disabledTextColor = colorOf(ColorToken.TextPrimaryDisabled, theme),
        errorTextColor = colorOf(ColorToken.TextPrimary, theme),
        focusedContainerColor = colorOf(ColorToken.Background, theme),
        unfocusedContainerColor = colorOf(ColorToken.Background, theme),
        disabledContainerColor = colorOf(ColorToken.Background, theme),
        errorContainerColor = colorOf(ColorToken.Background, theme),
        cursorColor = colorOf(ColorToken.TextPrimary, theme),
        errorCursorColor = colorOf(ColorToken.TextPrimary, theme),
        focusedIndicatorColor = focusedBorderColor,
        unfocusedIndicatorColor = borderColor,
        disabledIndicatorColor = colorOf(ColorToken.BorderDisabled, theme),
        errorIndicatorColor = borderColor,
        focusedLabelColor = colorOf(ColorToken.TextSecondary, theme),
        unfocusedLabelColor = colorOf(ColorToken.TextSecondary, theme),
        disabledLabelColor = colorOf(ColorToken.TextDisabled, theme),
        errorLabelColor = colorOf(ColorToken.TextSecondary, theme),
        focusedSupportingTextColor = messageColor,
        unfocusedSupportingTextColor = messageColor,
        disabledSupportingTextColor = disabledMessageColor,
        errorSupportingTextColor = messageColor,
        focusedPrefixColor = colorOf(ColorToken.TextPrimary, theme),
        unfocusedPrefixColor = colorOf(ColorToken.TextPrimary, theme),
        disabledPrefixColor = colorOf(ColorToken.TextPrimaryDisabled, theme),
        errorPrefixColor = colorOf(ColorToken.TextPrimary, theme),
        focusedSuffixColor = colorOf(ColorToken.TextPrimary, theme),
        unfocusedSuffixColor = colorOf(ColorToken.TextPrimary, theme),
        disabledSuffixColor = colorOf(ColorToken.TextPrimaryDisabled, theme),
        errorSuffixColor = colorOf(ColorToken.TextPrimary, theme)
    )
}
