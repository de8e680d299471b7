/*
 * Renders a billboard-style section by emitting the caller's placements content directly, with no
 * title, column or padding around it.
 */
package com.netflix.depp.impl.pinot.section.treatment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.Metrics
import com.netflix.depp.api.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

@Composable
fun BillboardSectionTreatment(
    trackingInfo: TrackingInfo,
    metrics: Metrics,
    data: ServerElementSectionData,
    placements : @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    ///1. Placements
    placements()
}
