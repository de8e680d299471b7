/*
 * Keeps one shared instance each of the parse, generic and timeout error renderers, each created
 * on first use. It builds FragmentRouter objects around a registry that picks among these
 * renderers by the type of the element's fragment data. Every router it returns shares the same
 * three renderer instances.
 */
package com.netflix.depp.impl

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.ElementRouter
import com.netflix.depp.api.FragmentRenderer
import com.netflix.depp.api.RendererRegistry
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.pinot.generic.GenericErrorRenderer
import com.netflix.depp.impl.pinot.parse.ParseErrorRenderer
import com.netflix.depp.impl.pinot.timeout.TimeoutErrorRenderer
import com.netflix.nfgsdk.internal.graphql.data.fragment.GenericError
import com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError
import com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError

/**
 * Holds the error fragment renderers and builds the router that picks them.
 */
object MetricsFactory {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first reads still create only one
     * renderer.
     */
    val parseErrorRenderer by lazy {
        ParseErrorRenderer()
    }

    val genericErrorRenderer by lazy {
        GenericErrorRenderer()
    }

    val timeoutErrorRenderer by lazy {
        TimeoutErrorRenderer()
    }

    /**
     * Returns a new [ElementRouter] that selects a renderer by the element's fragment data.
     */
    @JvmStatic
    fun createRouter(): ElementRouter {
        return FragmentRouter(object : RendererRegistry {
            override fun <T : Fragment.Data, U : ServerElement<T>> rendererFor(
                metric: ServerElement<T>
            ): FragmentRenderer<T, U>? {
                // Matching is done on the fragment data, not on the element. The casts fit the
                // shared renderer to whatever T and U the caller asks for. Any other fragment type
                // yields null, which sends the router to its fallback.
                return when (metric.fragmentData()) {
                    is ParseError -> parseErrorRenderer as FragmentRenderer<T, U>
                    is GenericError -> genericErrorRenderer as FragmentRenderer<T, U>
                    is TimeoutError -> timeoutErrorRenderer as FragmentRenderer<T, U>
                    else -> null
                }
            }

        })
    }
}
