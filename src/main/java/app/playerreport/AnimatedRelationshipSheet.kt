/*
 * Inside an animated-visibility scope, passes a non-null model and the visible flag to
 * AnimatedSheetContent with 10dp top padding; a null model draws nothing.
 */
package app.playerreport

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedVisibilityScope.AnimatedRelationshipSheet(
    model: RelationshipUiModel?,
    visible: Boolean,
) {
    model?.let {
        AnimatedSheetContent(
            model = it,
            visible = visible,
            modifier = Modifier.padding(top = 10.dp),
        )
    }
}
