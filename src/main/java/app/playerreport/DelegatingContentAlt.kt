/*
 * Works like DelegatingContent: it passes the box-with-constraints scope straight through to the
 * shared sheet content.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import compose.ui.SharedSheetContent

object DelegatingContentAlt {
    @Composable
    fun content(scope: BoxWithConstraintsScope) {
        SharedSheetContent(scope)
    }
}
