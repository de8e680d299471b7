/*
 * Content slot that emits no UI; the box scope argument goes unused.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object EmptyBoxScopeContentThree {
    @Composable
    fun content(scope: BoxWithConstraintsScope) {
    }
}
