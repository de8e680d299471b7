package app.imageload

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Empty image error content replacement.
 */
internal object EmptyErrorContent {
    /**
     * Ignores the throwable and draws nothing, so a failure leaves the area blank.
     */
    @Composable
    fun BoxScope.Content(throwable: Throwable) { }
}
