/*
 * Chooses between the wide and regular relationship sheet layouts based on the width available to
 * its constrained box.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

internal class WidthThresholdContent(
    val contentSlot: RelationshipUiModel,
    val expanded: Boolean
) {

    @Composable
    fun renderByWidth(constraintsScope: BoxWithConstraintsScope) {
        // Both branches get the same model and expanded flag, so only the layout changes when the
        // width check flips.
        if (overWidthThreshold(constraintsScope)) {
            RelationshipSheet.renderWideSheet(contentSlot, expanded)
        } else {
            RelationshipSheet.renderSheet(contentSlot, expanded)
        }
    }
}
