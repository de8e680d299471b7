/*
 * Selects the ngpProgress_slots field: a non-null list of non-null slots, each with its
 * slotClientId and the id of its non-null current snapshot. It takes no arguments and uses no
 * fragments, so the tree never varies. __id and __slots are declared first because rootSelections
 * reads them while the object initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError

/**
 * Selections for the ngpProgress_slots GraphQl field.
 */
internal object SlotsSelections {
    private val __id = listOf(
        CompiledField.Builder(
            name = "id",
            type = IdType.type.notNull()
        ).build(),
    )

    /**
     * Only the snapshot's id is fetched under currentSnapshot, not any fragment fields.
     */
    private val __slots = listOf(
        CompiledField.Builder(
            name = "slotClientId",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "currentSnapshot",
            type = PlayerAccessGuestTransferError.type.notNull()
        ).selections(__id)
            .build(),
    )

    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "ngpProgress_slots",
            type = NetflixUiEnd.type.notNull().list().notNull()
        ).selections(__slots).build(),
    )

    /** Returns the compiled selections. */
    @JvmStatic
    fun selections(): List<CompiledSelection> = rootSelections
}
