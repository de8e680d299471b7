/*
 * Renders one kind of element data: as a composable of its own, or as items added to an outer
 * lazy list, reporting whether it is still loading.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface ElementRenderer<T : ElementData<*>> {
    @Composable
    fun Content(host: ElementHost, context: RenderContext, data: T, modifier: Modifier)

    fun addItems(
        host: ElementHost,
        context: RenderContext,
        data: T,
        scope: LazyListScope,
        modifier: Modifier,
    ): RenderResult
}
