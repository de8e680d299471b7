/*
 * Stores one reusable composable lambda that ignores its Theme and renders MenuStatusCounts with 2
 * and a plain Modifier.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Theme

internal val menuStatusCountsContent: @Composable (Theme) -> Unit = { _: Theme ->
    MenuStatusCounts(
        (2),
        (Modifier),
    )
}
