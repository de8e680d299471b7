/*
 * Draws a text field by passing the stored options to Compose's BasicTextField and drawing its
 * frame, icons, label and helper text through FieldDefaults.TextFieldImpl as the decoration box.
 * The caller owns the text: value is what is shown and edits only reach onValueChange, so the
 * field changes only when the caller supplies a new value. Focus also comes from outside through
 * focused and is not read from interactionSource; it picks both the cursor colour and the focused
 * look of the decoration.
 */
package ui.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.icons.FieldSize
import icons.FieldState
import theme.FieldColors
import theme.FieldDefaults

/**
 * The instance holds no state of its own, and every option is a private val read on each Content
 * call, so changing any option needs a new instance.
 */
internal class CustomTextField(
	private val modifier: Modifier,
	private val fieldSize: FieldSize,
	private val colors: FieldColors,
	private val focused: Boolean,
	private val value: String,
	private val onValueChange: (String) -> Unit,
	private val enabled: Boolean,
	private val readOnly: Boolean,
	private val textStyle: TextStyle,
	private val keyboardOptions: KeyboardOptions,
	private val keyboardActions: KeyboardActions,
	private val singleLine: Boolean,
	private val maxLines: Int,
	private val minLines: Int,
	private val visualTransformation: VisualTransformation,
	private val interactionSource: MutableInteractionSource,
	private val inputState: FieldState,
	private val leadingIcon: @Composable () -> Unit,
	private val trailingIcon: @Composable () -> Unit,
	private val placeholder: @Composable () -> Unit,
	private val label: @Composable () -> Unit,
	private val prefix: @Composable () -> Unit,
	private val suffix: @Composable () -> Unit,
	private val supportingText: @Composable () -> Unit,
	private val shape: Shape
) {
	@Composable
	fun Content() {
		// The when is an exhaustive expression over FieldSize, so adding a size needs a new branch
		// here.
		val minHeight = when (fieldSize) {
			FieldSize.Small -> SmallMinHeight
			FieldSize.Medium -> MediumMinHeight
		}

		// defaultMinSize only applies where the caller's modifier leaves a dimension
		// unconstrained, so an explicit width or height from the caller wins.
		val modifier = modifier
			.defaultMinSize(
				minWidth = FieldDefaults.MinWidth,
				minHeight = minHeight
			)

		// The cursor color follows the current focus state
		val cursorColor = rememberUpdatedState(
			if (focused) {
				colors.focusedColor
			} else {
				colors.unfocusedColor
			}
		).value
		// The cursor is drawn in a single solid colour.
		val brush = SolidColor(cursorColor)
		BasicTextField(
			value = value,
			modifier = modifier,
			onValueChange = onValueChange,
			enabled = enabled,
			singleLine = singleLine,
			readOnly = readOnly,
			visualTransformation = visualTransformation,
			interactionSource = interactionSource,
			textStyle = textStyle,
			keyboardActions = keyboardActions,
			keyboardOptions = keyboardOptions,
			minLines = minLines,
			maxLines = maxLines,
			decorationBox = @Composable { innerTextField ->
				FieldDefaults.TextFieldImpl(
					value = value,
					innerTextField = innerTextField,
					singleLine = singleLine,
					visualTransformation = visualTransformation,
					fieldSize = fieldSize,
					enabled = enabled,
					interactionSource = interactionSource,
					state = inputState,
					focused = focused,
					leadingIcon = leadingIcon,
					trailingIcon = trailingIcon,
					placeholder = placeholder,
					label = label,
					prefix = prefix,
					suffix = suffix,
					supportingText = supportingText,
					shape = shape,
					colors = colors,
				)
			},
			cursorBrush = brush
		)
	}
}
