/*
 * Draws a standard progress spinner in the middle of a constrained box, for use as placeholder
 * content in a sheet.
 */
package app.playerreport

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.indicators.IndicatorStyle
import app.indicators.ProgressIndicator

internal object CenteredSpinnerContent {

    @Composable
    fun renderCentered(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The modifier fixes the indicator at 56 dp and centres it through the box scope, so it
        // stays centred whatever width the box gets.
        ProgressIndicator.show(
            boxWithConstraintsScope.align(
                Modifier.size(56.dp),
                Alignment.Center
            ), null, IndicatorStyle.Standard, 2.dp
        )
    }
}
