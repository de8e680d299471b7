/*
 * Marks a response as the answer to a persisted query; PersistedQueryInterceptor adds it.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext

class PersistedQueryResponseContext(val persisted: Boolean) : ExecutionContext.Element {
    companion object Key : ExecutionContext.Key<PersistedQueryResponseContext>

    override val key = Key
}
