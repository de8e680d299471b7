/*
 * Chooses how a section is drawn from the typename string of its treatment, and passes the same
 * tracking, metrics, data and placements to the matching composable. Unknown typenames and a
 * missing treatment both go to a private default. The default wraps the placements in a column
 * and, only when debug info is shown, labels it with the typename.
 */
package com.netflix.depp.impl.pinot.section.treatment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.Metrics
import com.netflix.depp.api.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.typography.Typography
import com.netflix.mediaclient.util.showDebugInfo

/**
 * Render a PinotSectionTreatment.
 */
@Composable
fun SectionTreatment(
    trackingInfo: TrackingInfo,
    metrics: Metrics,
    data: ServerElementSectionData,
    placements: @Composable () -> Unit
) {
    // The safe call turns a null treatment into null, which matches none of the string branches
    // and falls to else.
    when (data.section().treatment()?.typename()) {
        "PinotStandardSectionTreatment" -> {
            // No modifier is passed, so the standard treatment's column gets the default Modifier.
            StandardSectionTreatment(trackingInfo, metrics, data, placements)
        }
        "PinotBillboardSectionTreatment" -> {
            BillboardSectionTreatment(trackingInfo, metrics, data, placements)
        }
        "PinotMultiHeadlineSectionTreatment" -> {
            MultiHeadlineSectionTreatment(trackingInfo, metrics, data, placements)
        }

        else -> DefaultSectionTreatment(trackingInfo, metrics, data, placements)
    }
}

@Composable
private fun DefaultSectionTreatment(
    trackingInfo: TrackingInfo,
    metrics: Metrics,
    data: ServerElementSectionData,
    placements: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows the treatment type name when debug info is enabled
        if (showDebugInfo()) {
            Text(
                text = data.section().treatment()?.typename() ?: "",
                modifier = Modifier.padding(
                    top = 4.dp, bottom = 6.dp
                ).fillMaxWidth(),
                style = Typography.SectionTitle
            )
        }

        // Placements render whether or not debug info is shown, so debug mode only adds the label
        // above them.
        placements()
    }
}
