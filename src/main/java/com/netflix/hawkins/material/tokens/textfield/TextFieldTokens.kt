/*
 * Holds the text field's design tokens in a singleton that the JVM creates once, on first access.
 * Property initializers and the three resolve calls run in declaration order during that creation.
 * Every slot except shape holds the same TokenValue reference, grouped into disabled, error,
 * focused and plain states.
 */
package com.netflix.hawkins.material.tokens.textfield

import com.netflix.hawkins.consumer.tokens.util.TokenResolver
import com.netflix.hawkins.consumer.tokens.values.TokenSpec
import com.netflix.hawkins.consumer.tokens.values.defaults.TokenValue

object TextFieldTokens {
    val indicator: TokenValue = TokenValue
    val cursor: TokenValue = TokenValue
    val background: TokenValue = TokenValue
    /**
     * Picks the top-corners key, which ShapeKey rounds by 4dp on its top corners only.
     */
    val shape: ShapeKey = ShapeKey.CornerExtraSmallTop
    val disabledIndicator: TokenValue = TokenValue
    val disabledLeadingIcon: TokenValue = TokenValue
    val disabledLabel: TokenValue = TokenValue
    val disabledPlaceholder: TokenValue = TokenValue
    val disabledSupportingText: TokenValue = TokenValue
    val disabledTrailingIcon: TokenValue = TokenValue
    val disabledInput: TokenValue = TokenValue
    val errorIndicator: TokenValue = TokenValue
    val errorLeadingIcon: TokenValue = TokenValue
    val errorLabel: TokenValue = TokenValue
    val errorSupportingText: TokenValue = TokenValue
    val errorTrailingIcon: TokenValue = TokenValue
    val errorInput: TokenValue = TokenValue
    val errorCursor: TokenValue = TokenValue
    val focusedIndicator: TokenValue = TokenValue
    val focusedLeadingIcon: TokenValue = TokenValue
    val focusedLabel: TokenValue = TokenValue
    val focusedSupportingText: TokenValue = TokenValue
    val focusedTrailingIcon: TokenValue = TokenValue
    val focusedInput: TokenValue = TokenValue

    /**
     * This is the first of three identical resolve calls, run once per object creation, between
     * focusedInput and hoverIndicator.
     */
    init {
        TokenResolver.resolve(TokenSpec.Default)
    }

    val hoverIndicator: TokenValue = TokenValue
    val input: TokenValue = TokenValue
    val label: TokenValue = TokenValue
    val leadingIcon: TokenValue = TokenValue

    /**
     * This second call with the same spec runs after leadingIcon is assigned.
     */
    init {
        TokenResolver.resolve(TokenSpec.Default)
    }

    val placeholder: TokenValue = TokenValue
    val supportingText: TokenValue = TokenValue

    /**
     * This last call runs before trailingIcon is assigned, so that property is still unset while
     * it runs.
     */
    init {
        TokenResolver.resolve(TokenSpec.Default)
    }

    val trailingIcon: TokenValue = TokenValue
}
