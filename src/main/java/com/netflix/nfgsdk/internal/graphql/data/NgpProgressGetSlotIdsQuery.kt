/*
 * Defines a variable-free GraphQL query that lists progress slots, each with its client id and the
 * id of its current snapshot, together with the response types it parses into. Apollo reads id,
 * document and name from it, parses responses through SlotAdapters.DataAdapter into Data, and
 * takes its root field on the Query type. The adapter must read the same fields as
 * OPERATION_DOCUMENT.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SlotAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpProgressGetSlotIdsQuery : Query<NgpProgressGetSlotIdsQuery.Data> {
    /**
     * The query has no properties, so any two instances are interchangeable. Equality therefore
     * depends only on the runtime class, and hashCode uses the class hash to stay consistent with
     * it.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = "b56dcde7-69ba-4f12-a723-a5fac3606e24"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "NgpProgressGetSlotIds"

    override fun adapter(): Adapter<Data> = SlotAdapters.DataAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder(
                name = "data",
                type = QueryType.type,
            ).build()

    // The query takes no variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * The slot list is non-null here, so this type cannot represent a response in which the field
     * is null.
     */
    data class Data(
        val ngpProgressSlots: List<NgpProgressSlot>,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpProgressSlots != other.ngpProgressSlots) return false

            return true
        }

        override fun hashCode(): Int = ngpProgressSlots.hashCode()

        /**
         * The label uses the GraphQL field name ngpProgress_slots, while the property itself is
         * camel case.
         */
        override fun toString(): String = "Data(ngpProgress_slots=$ngpProgressSlots)"
    }

    data class NgpProgressSlot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpProgressSlot) return false

            if (slotClientId != other.slotClientId) return false
            if (currentSnapshot != other.currentSnapshot) return false

            return true
        }

        /**
         * For example, a slotClientId hash of 2 and a snapshot hash of 5 give 2*31+5 = 67.
         */
        override fun hashCode(): Int = slotClientId.hashCode() * 31 + currentSnapshot.hashCode()

        override fun toString(): String = "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
    }

    data class CurrentSnapshot(
        val id: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentSnapshot) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "CurrentSnapshot(id=$id)"
    }

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }"
    }
}
