/*
 * Wraps the token set that styles a button: either plain button tokens or countdown tokens.
 */
package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.button.ThemeTokens

sealed class ButtonTheme {
    data class Button(val theme: ThemeTokens.Button) : ButtonTheme()

    data class ButtonCountdown protected constructor(val theme: ThemeTokens.Countdown) : ButtonTheme()
}
