/*
 * Describes the response shape of the ngpProgress_slots query as a tree of compiled fields, built
 * once when the object is first used. selections() returns only the root field, and each slot
 * under it carries its client id and the id of its current snapshot.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.SlotSnapshot

/**
 * Compiled selections for the ngpProgress_slots operation.
 */
object ProgressSlotsSelections {
    private val idField = CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    ).build()

    /**
     * idField is declared above, so it is already built when this initializer nests it as the only
     * child.
     */
    private val currentSnapshotField = CompiledField.Builder(
        name = "currentSnapshot",
        type = SlotSnapshot.type.notNull()
    )
        .selections(listOf(idField))
        .build()

    private val slotClientIdField = CompiledField.Builder(
        name = "slotClientId",
        type = GraphQLID.type.notNull()
    ).build()

    /**
     * The type is a non-null list of non-null slots, so neither the list nor any of its elements
     * may be null.
     */
    private val ngpProgressSlotsField = CompiledField.Builder(
        name = "ngpProgress_slots",
        type = ProgressSlot.type.notNull().list().notNull()
    )
        .selections(
            listOf(
                slotClientIdField,
                currentSnapshotField
            )
        )
        .build()

    @JvmStatic
    fun selections(): List<CompiledSelection> = listOf(ngpProgressSlotsField)
}
