/*
 * Holds a BoxScope so that content shown inside an animated-visibility block draws the
 * relationship sheet scoped to that box.
 */
package app.playerreport

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityContent(val scope: BoxScope) {

    @Composable
    fun renderAnimated(animatedVisibilityScope: AnimatedVisibilityScope) {
        RelationshipSheet.renderScopedSheet(scope)
    }
}
