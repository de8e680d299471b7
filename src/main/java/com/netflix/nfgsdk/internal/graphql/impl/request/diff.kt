/*
 * An Apollo ExecutionContext element that carries a mutable getMetric flag, which defaults to
 * true.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext

/**
 * Execution context element carried with a GraphQL request.
 */
class diff(
    @Suppress("UNUSED_PARAMETER") value: Boolean
) : ExecutionContext.Element {
    @JvmField
    var getMetric: Boolean = true

    override val key: ExecutionContext.Key<*>
        get() = Key

    /**
     * Key lets the context look up this element by its type.
     */
    companion object Key : ExecutionContext.Key<diff>
}
