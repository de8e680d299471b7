/*
 * Renders one kind of section, on its own or as items added to an outer lazy list, drawing its
 * elements through the renderer it is given.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface SectionRenderer<T : Section<*>> {
    @Composable
    fun Render(renderer: ElementRenderer<*>, context: RenderContext, section: T, modifier: Modifier)

    fun addItems(
        renderer: ElementRenderer<*>,
        context: RenderContext,
        section: T,
        scope: LazyListScope,
        modifier: Modifier,
    ): SectionResult
}
