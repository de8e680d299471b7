/*
 * The host a page renderer draws through: it appends each section's items to the page's lazy list
 * and watches the list state of the page.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

interface ElementHost {
    fun appendItems(context: RenderContext, scope: LazyListScope, section: Section<*>): RenderResult

    @Composable
    fun ObserveListState(context: RenderContext, data: ElementData<*>, state: LazyListState)
}
