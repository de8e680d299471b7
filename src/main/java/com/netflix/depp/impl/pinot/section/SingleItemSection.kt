/*
 * Passes the single-item section data and both renderers straight to the shared SectionContainer,
 * which draws the body with the content lambda held in SingleItemSectionLambdas.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.container.SectionContainer

/**
 * Renders a section that holds a single item.
 */
@Composable
internal fun SingleItemSection(
    metrics: ElementRenderer,
    renderContext: UiEventHandler,
    data: ServerElementSectionData.SingleItemSectionData,
) {
    SectionContainer(
        metrics,
        renderContext,
        data,
        SingleItemSectionLambdas.content,
    )
}
