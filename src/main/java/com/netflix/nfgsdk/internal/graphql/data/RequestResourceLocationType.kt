/*
 * The suggest-handle mutation (upiSuggestHandle) as the auto handle request sends it: the prefetch
 * flag goes in, and ngpPlayer_suggestHandle comes back as a suggested handle with the time until the
 * next one may be asked for, a used-up suggestion pool or a throttle, told apart by __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.RequestResourceLocationType as SuggestHandleSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.SuggestHandleMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

data class RequestResourceLocationType(val prefetch: Boolean) : Mutation<RequestResourceLocationType.Data> {
    override fun document(): String = DOCUMENT

    override fun id(): String = "4977615f-6e8f-4df9-8368-a622d99a5132"

    override fun name(): String = "upiSuggestHandle"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        writer.name("prefetch")
        writer.value(prefetch)
    }

    override fun adapter(): Adapter<Data> = SuggestHandleMutationResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type)
        .selections(SuggestHandleSelections.rootFields()).build()

    /** node is ngpPlayer_suggestHandle; null when the reply has none. */
    data class Data(val node: Node?) : Mutation.Data

    /** Only the member whose type __typename names is filled. */
    data class Node(
        val __typename: String,
        val details: Details?,
        val error: Error?,
        val throttle: Error?,
    )

    /** The suggested handle and the milliseconds until another may be asked for. */
    data class Details(val handle: String, val retryMs: Int)

    /** The server's message for a used-up pool or a throttle. */
    data class Error(val description: String?)

    companion object {
        const val DOCUMENT: String =
            "mutation upiSuggestHandle(\$prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: \$prefetch) { __typename " +
                "... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } " +
                "... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } " +
                "... on NGPPlayer_SuggestHandleThottledError { message } } }"
    }
}
