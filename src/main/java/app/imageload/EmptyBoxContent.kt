/*
 * Provides Box content that draws nothing and adds no layout children.
 */
package app.imageload

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Empty image content replacement.
 */
internal object EmptyBoxContent {
    @Composable
    fun BoxScope.Content() { }
}
