/*
 * Holds a composable error-content lambda that ignores its scope and throwable and always draws a
 * full-size box filled with one fixed color.
 */
package com.netflix.mediaclient.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsNetflixFragment {

    internal val lambda: @Composable (BoxScope, Throwable) -> Unit = { scope: BoxScope, throwable: Throwable ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF191919))
        )
    }
}
