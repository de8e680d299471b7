/*
 * Composable content slot that draws nothing and ignores its box scope.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object EmptyBoxScopeContent {
    @Composable
    fun content(scope: BoxWithConstraintsScope) {
    }
}
