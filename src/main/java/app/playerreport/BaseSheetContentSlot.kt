/*
 * Serves as the bottom-sheet content slot, drawing the shared sheet body whenever the sheet's
 * constrained box composes it.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object BaseSheetContentSlot {

    @Composable
    fun renderContent(bottomSheetContentScope: BoxWithConstraintsScope) {
        SheetBodyContent.render()
    }
}
