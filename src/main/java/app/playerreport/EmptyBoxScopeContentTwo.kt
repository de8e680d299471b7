/*
 * Composable slot with an empty body that ignores the given scope.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object EmptyBoxScopeContentTwo {
    @Composable
    fun content(scope: BoxWithConstraintsScope) {
    }
}
