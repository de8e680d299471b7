/*
 * Render a server-driven section by handing the page context, actions and section data to
 * MetricsSection.
 */
package com.netflix.depp.impl.pinot.ui

import androidx.compose.runtime.Composable

import com.netflix.depp.api.PageActions
import com.netflix.depp.api.PageContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.ui.section.MetricsSection

@Composable
fun SectionElement(
    context: PageContext,
    actions: PageActions,
    section: ServerElementSectionData.Section
) {
    // An empty trailing lambda is passed, adding no content.
    MetricsSection(context, actions, section) {}
}
