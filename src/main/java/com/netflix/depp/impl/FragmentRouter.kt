/*
 * Sends a server element to the renderer its registry supplies, either as a composable or as items
 * in a lazy list. Render and renderItems both look up a renderer and pass this router along, so a
 * renderer can send its child elements back through the same router. When the registry returns
 * nothing, the fragment data goes to FragmentFallback. In list mode that fallback sits inside one
 * item that calls RenderDefault. A null element draws nothing and reports Done.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ElementRouter
import com.netflix.depp.api.ListRenderResult
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.RendererRegistry
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.lazylist.ElementList
import com.netflix.depp.impl.pinot.FragmentFallback

class FragmentRouter (private val registry: RendererRegistry) : ElementRouter {
    @Composable
    override fun <T : Fragment.Data> Render(
            context: RenderContext,
            metric: ServerElement<T>?,
            modifier: Modifier
    ) {
        if (metric == null) return

        // Both type arguments must be given explicitly, because U appears only in the return type
        // and cannot be inferred.
        val list = registry.rendererFor<T, ServerElement<T>>(metric)
        if (list != null) {
            list.Render(this, context, metric, modifier)
        } else {
            // No renderer is registered for this fragment type.
            FragmentFallback.Render(context, metric.fragmentData())
        }
    }

    @Composable
    override fun <T : Fragment.Data> RenderDefault(context: RenderContext, metric: ServerElement<T>?) {
        // Passes the bare Modifier companion, so the element gets no size, padding or other
        // modifier from the caller.
        return Render(context, metric, Modifier)
    }

    override fun <T : Fragment.Data> renderItems(
        context: RenderContext,
        scope: LazyListScope,
        metric: ServerElement<T>?
    ): ListRenderResult {
        if (metric == null) return ListRenderResult.Done

        val list = registry.rendererFor<T, ServerElement<T>>(metric)
        return if (list != null) {
            // The matched renderer decides how many items to add and which result to return.
            list.renderItems(this, context, metric, scope, Modifier)
        } else {
            // No renderer is registered for this fragment type, so a single item is added.
            scope.item(contentType = "PinotFragmentRouter") {
                RenderDefault(context, metric)
            }

            ListRenderResult.Done
        }
    }

    @Composable
    override fun <T : Fragment.Data> RenderLazyList(
        context: RenderContext,
        metric: ServerElement<T>,
        parentState: LazyListState
    ) {
        // The registry is not consulted here; the element and the parent's scroll state go
        // straight to ElementList.
        ElementList.Render(context, metric, parentState)
    }
}
