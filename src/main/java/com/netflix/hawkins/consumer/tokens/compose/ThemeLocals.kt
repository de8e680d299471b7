/*
 * The Theme that design-system composables resolve their colour tokens for when the caller names
 * none: the SDK's screens are dark unless a parent provides another.
 */
package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.tokens.Theme

object ThemeLocals {
    private val LocalTheme: ProvidableCompositionLocal<Theme> = staticCompositionLocalOf { Theme.Dark }

    fun localTheme(): ProvidableCompositionLocal<Theme> = LocalTheme
}
