/*
 * TokenLookup(token): the Compose Color of a Token.Color in the surrounding theme, as the menu
 * sheet names it.
 */
package com.netflix.hawkins.consumer.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.compose.ThemeLocals
import com.netflix.hawkins.consumer.tokens.lookup.ColorLookup

@Composable
fun TokenLookup(token: Token.Color): Color = ColorLookup.resolve(token, ThemeLocals.localTheme().current)
