/*
 * Where a text button takes its dimensions from: the token set that also gave its colours, or a
 * separate token set given for sizing.
 */
package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.compose.button.ButtonTokens

sealed class ButtonSizeSource {
    class Tokens(private val tokens: ButtonTokens) : ButtonSizeSource() {
        fun tokens(): ButtonTokens = tokens
    }

    class Custom(private val spec: ButtonTokens) : ButtonSizeSource() {
        fun spec(): ButtonTokens = spec
    }
}
