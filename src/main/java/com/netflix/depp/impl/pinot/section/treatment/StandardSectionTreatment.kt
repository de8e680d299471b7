/*
 * Lays out a standard section as a column with an optional title from the section data and the
 * caller's placements beneath it. The caller's modifier applies only to the column. The title
 * builds its own modifier chain with fixed padding and full width.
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
import com.netflix.mediaclient.util.withTestTag

@Composable
fun StandardSectionTreatment(
    trackingInfo: TrackingInfo,
    metrics: Metrics,
    data: ServerElementSectionData,
    placements: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Column stacks children in the order they are emitted, so the title, when present, always
    // sits above the placements.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Section title, only when the section has one
        data.section().title()?.let { payload ->
            Text(
                text = payload,
                modifier = Modifier.padding(
                    start = 12.dp, top = 14.dp, bottom = 6.dp, end = 12.dp
                ).fillMaxWidth()
                    .withTestTag("PinotStandardSectionTreatment_s:" + data.id()),
                style = Typography.SectionTitle
            )
        }

        // Placements render even when the title is null, so an untitled section still shows its
        // content.
        placements()

    }
}
