/*
 * Adds nothing of its own and renders the shared sheet content inside the given
 * box-with-constraints scope.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import compose.ui.SharedSheetContent

object DelegatingContent {
    @Composable
    fun content(scope: BoxWithConstraintsScope) {
        SharedSheetContent(scope)
    }
}
