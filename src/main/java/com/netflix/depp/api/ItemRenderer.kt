/*
 * Renderers draw one item as a composable; the default addItem places it in a lazy list and
 * reports it done.
 */
package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.apollographql.apollo.api.Fragment
import com.netflix.depp.impl.e.CompositeMetrics

interface ItemRenderer<U:Fragment.Data, T : UiTarget<U>> {
    @Composable
    fun Content(metrics: CompositeMetrics, context: RenderContext, metric: T, modifier: Modifier)


    fun addItem(
        metrics: CompositeMetrics,
        context: RenderContext,
        metric: T,
        scope: LazyListScope,
        modifier: Modifier
    ):ListResult {
        // The metric is the item key, so it must be unique within a list; its class name groups
        // items of one type for slot reuse.
        scope.item(
            key=metric,
            contentType = metric::class.simpleName
        ) {
            Content(metrics, context, metric, modifier)
        }

        return ListResult.Complete
    }
}
