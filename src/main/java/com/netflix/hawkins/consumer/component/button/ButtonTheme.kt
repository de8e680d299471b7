/*
 * Wraps the token set that styles a button: either plain button tokens or countdown tokens.
 */
package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.TokenLookup

sealed class ButtonTheme {
    data class Button(val theme: TokenLookup.Button) : ButtonTheme()

    data class ButtonCountdown protected constructor(val theme: TokenLookup.ButtonCountdown) : ButtonTheme()
}
