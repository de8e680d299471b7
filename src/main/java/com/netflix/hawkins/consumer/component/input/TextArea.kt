/*
 * Renders a multi-line text input on top of the shared InputFieldLayout, with an animated label,
 * an optional status icon and a detail row under the field. TextArea works out colors, counter
 * text, line limits and label animation progress, then passes the composable slots Caption,
 * StatusIcon and Detail to the layout. All slots share one interactionSource and one isError
 * state, so the label, icon, message and counter colors all come from the same focus and error
 * inputs. No text is stored here: each edit goes out through onValueChange, and the caller must
 * pass the new value back in.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.CardComponents
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.compose.LocalTheme
import com.netflix.hawkins.consumer.tokens.TokenLookup
import com.netflix.hawkins.consumer.tokens.style.ColorToken
import com.netflix.hawkins.consumer.tokens.style.TextToken
import com.netflix.hawkins.core.field.InputFieldLayout
import com.netflix.hawkins.core.input.InputColors

/**
 * Stateless text area: the caller owns value. maxLength sets single-line mode and the minimum and
 * maximum line counts. validation sets the colors and the message shown under the field, and
 * counter adds a count beside that message.
 */
@Composable
fun TextArea(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLength: MaxLength = MaxLength.Fixed(),
    supportingText: String? = null,
    validation: ValidationState = ValidationState.Valid(""),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    theme: Theme = LocalTheme.current,
    counter: Int? = null,
) {
    val isError = remember(validation) { mutableStateOf(validation is ValidationState.Invalid) }
    // Colors are resolved from the theme and the validation state, and every slot below uses them.
    val inputColors = InputStyles.colors(theme, validation)

    // counterText is built from the current value and counter, and Detail shows it only when it is
    // non-null and the field is enabled.
    val counterText = InputStyles.counterText(value, counter)

    val fieldStyle = FieldStyle.InputTextArea

    // Label style moves to 1 while focused or holding text, back to 0 otherwise
    val isActive = interactionSource.collectIsFocusedAsState().value || value.isNotBlank()
    // This is handed on as a State, so Caption reads progress.value itself while the animation
    // runs. The animation label is empty.
    val progress = animateFloatAsState(targetValue = if (isActive) 1f else 0f, label = "")

    val variant = Variant.Standard

    // The status icon slot is filled only when enabled is false. With enabled = true, the layout
    // gets null.
    val trailingIcon: (@Composable () -> Unit)? = if (!enabled) {
        {
            StatusIcon(
                inputColors,
                enabled,
                interactionSource,
                isError
            )
        }
    } else null

    // The detail row appears when the field is enabled and has a validation message or a counter,
    // or whenever supportingText is non-null. For example, with enabled = false and supportingText
    // = "Hint", Detail is shown, but its own enabled checks hide the message and the counter.
    val supportingTextContent: (@Composable () -> Unit)? =
        if ((enabled && (validation.message().isNotBlank() || counter != null)) || supportingText != null) {
            {
                Detail(
                    fieldStyle,
                    counterText,
                    enabled,
                    inputColors,
                    interactionSource,
                    supportingText,
                    validation,
                    isError
                )
            }
        } else null

    // This reads the state once, so the layout gets a plain Boolean for this composition.
    val resolvedIsError = isError.value

    val textStyle = TokenLookup.textStyle(TextToken.Typography)

    // The field is single-line only when the line value is exactly 1. A Limit with a null value
    // gives false.
    val isLimit = when (maxLength) {
        is MaxLength.Fixed -> maxLength.value == 1
        is MaxLength.Limit -> maxLength.value?.toInt() == 1
    }

    // This becomes minLines: Fixed uses its value, and Limit uses its limit.
    val getMaxLength = when (maxLength) {
        is MaxLength.Fixed -> maxLength.value
        is MaxLength.Limit -> maxLength.limit
    }

    // This becomes maxLines. Fixed(4) gives minLines = maxLines = 4, a fixed height. Limit(limit =
    // 2, value = 6) gives 2 to 6 lines. A null Limit value gives Int.MAX_VALUE, so the field can
    // keep growing.
    val getMaxLimit = when (maxLength) {
        is MaxLength.Fixed -> maxLength.value
        is MaxLength.Limit -> maxLength.value?.toInt() ?: Int.MAX_VALUE
    }

    // Because this is keyed on onValueChange, the wrapper lambda keeps the same identity across
    // recompositions until the callback itself changes.
    val onRealValueChange = remember(onValueChange) {
        { newValue: String ->
            onValueChange(newValue)
        }
    }

    // This is the label slot. It captures progress and isError so the label restyles and recolors
    // with focus and validation.
    val onTopLabel = @Composable {
        Caption(
            progress,
            inputColors,
            enabled,
            interactionSource,
            label,
            isError
        )
    }

    InputFieldLayout(
        value = value,
        onValueChange = onRealValueChange,
        variant = variant,
        style = fieldStyle,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        label = onTopLabel,
        leading = null,
        trailing = null,
        trailingIcon = trailingIcon,
        supportingText = supportingTextContent,
        isError = resolvedIsError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = isLimit,
        maxLines = getMaxLimit,
        minLines = getMaxLength,
        interactionSource = interactionSource,
        colors = inputColors
    )
}


/**
 * The label style is interpolated from the caption style (progress 0) to the body style (progress
 * 1). Its color comes from inputColors.color for the current enabled, error and interaction state.
 */
@Composable
private fun Caption(
    progress: State<Float>,
    inputColors: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    label: String,
    isError: MutableState<Boolean>
) {

    val captionStyle = TokenLookup.textStyle(TextToken.Caption)
    val normalStyle = TokenLookup.textStyle(TextToken.Body)
    val animatedStyle = lerp(captionStyle, normalStyle , progress.value)



    Text(
        text = label,
        color = inputColors.color(enabled,isError.value,interactionSource).value,
        modifier = Modifier.fillMaxWidth(),
        style = animatedStyle
    )
}


/**
 * The icon is decorative, since contentDescription is null. It is tinted with validColor, the same
 * color as the validation message in Detail.
 */
@Composable
private fun StatusIcon(
    inputColors: InputColors,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    isError: MutableState<Boolean>
){
    Box(
        modifier = Modifier
    ) {
        Icon(
            painter = painterResource(HawkinsIcon.Status.resourceId()),
            contentDescription = null,
            tint = inputColors.validColor(enabled , isError.value, interactionSource).value,
        )
    }
}

/**
 * The supporting and validation column takes the remaining width through weight(1f), and the
 * counter sits at the end of the row.
 */
@Composable
private fun Detail(
    fieldStyle: FieldStyle,
    counterText: String?,
    enabled: Boolean,
    inputColors: InputColors,
    interactionSource: MutableInteractionSource,
    supportingText: String?,
    validation: ValidationState,
    isError: MutableState<Boolean>
) {
    // ใช้ Row เพื่อจัดเรียง Supporting Text และ Counter Text ในบรรทัดเดียวกัน
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ส่วนของ Supporting Text (พร้อม Message Icon ถ้ามี)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(fieldStyle.label),
            horizontalAlignment = Alignment.Start
        ) {

            // Supporting text is drawn whenever it is non-null, whether or not the field is
            // enabled.
            supportingText?.let {
                CardComponents.Text(
                    text = it,
                    color = ColorToken.Supporting,
                    style = TextToken.Supporting
                )
            }
            // A Valid state with a non-blank message shows the text without an icon, because the
            // icon is drawn only for states that are not Valid.
            if (validation.message().isNotBlank() && enabled) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Optional - Status Icon ตาม validation state
                    if (validation !is ValidationState.Valid) {
                        // Drawing the icon is left to the validation state. It gets 16 dp and the
                        // padding set by fieldStyle.
                        validation.render(
                            enabled,
                            isError.value,
                            interactionSource,
                            inputColors,
                            modifier = Modifier
                                .padding(vertical = fieldStyle.iconVerticalPadding)
                                .padding(end = fieldStyle.iconEndPadding)
                                .size(16.dp),
                        )
                    }

                    CardComponents.Text(
                        text = validation.message(),
                        color = inputColors.validColor(
                            enabled,
                            isError.value,
                            interactionSource
                        ).value,
                        style = TextToken.Supporting
                    )
                }
            }
        }

        // ส่วนของ Counter Text
        if (counterText != null && enabled) {
            // Aligned to the top and sized to IntrinsicSize.Max, the counter keeps its full width
            // while the weighted column takes the rest. Its color comes from color() rather than
            // validColor.
            CardComponents.Text(
                text = counterText,
                color = inputColors.color(enabled , isError.value,interactionSource).value,
                modifier = Modifier.align(Alignment.Top).width(IntrinsicSize.Max),
                style = TextToken.Supporting
            )
        }
    }
}
