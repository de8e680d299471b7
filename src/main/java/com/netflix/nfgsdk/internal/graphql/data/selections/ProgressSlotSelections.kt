/*
 * Describes the response of the ngpProgress_slot field, looked up by the slotName variable, as
 * nested Apollo selections. The result object, which may be null, is resolved by __typename into
 * either a slot or a validation error. A slot carries its non-null slotClientId and a non-null
 * currentSnapshot. That snapshot is resolved by __typename again before the shared
 * NgpProgressSnapshot fragment selections apply. The lists are declared innermost first (snapshot,
 * slotFields, validationErrorFields, slotUnion, then progressSlot) because each is embedded in the
 * next at initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.DirectDownloadFields as NgpProgressSnapshot
import com.netflix.nfgsdk.internal.graphql.data.type.IdTypes
import com.netflix.nfgsdk.internal.graphql.data.type.QueryFieldDefinitions
import com.netflix.nfgsdk.internal.graphql.data.type.GuestModeSetupEnd
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarTypes
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError

// GraphQL selections for progress slot responses.
object ProgressSlotSelections {
    /**
     * The snapshot has its own __typename check, so the fragment selections apply only when the
     * snapshot object reports NGPProgress_Snapshot.
     */
    private val snapshot: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf(
                "NGPProgress_Snapshot",
            )
        )
            .selections(
                selections = NgpProgressSnapshot.selections
            )
            .build(),
    )

    private val slotFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "slotClientId",
            type = IdTypes.id().notNull()
        ).build(),
        CompiledField.Builder(
            name = "currentSnapshot",
            type = PlayerAccessGuestTransferError.type().notNull()
        )
            .selections(
                selections = snapshot
            )
            .build(),
    )

    private val validationErrorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = ScalarTypes.string()
        ).build(),
    )

    /**
     * Exactly one fragment matches a given object. For example, __typename
     * NGPProgress_ValidationError reads only description, and slotClientId and currentSnapshot
     * stay absent.
     */
    private val slotUnion: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = ScalarTypes.string().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Slot",
            possibleTypes = listOf(
                "NGPProgress_Slot",
            )
        )
            .selections(
                selections = slotFields
            )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf(
                "NGPProgress_ValidationError",
            )
        )
            .selections(
                selections = validationErrorFields
            )
            .build(),
    )

    /**
     * GuestModeSetupEnd.type is used without notNull, so a missing slot parses as null rather than
     * failing.
     */
    private val progressSlot: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpProgress_slot",
            type = GuestModeSetupEnd.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        QueryFieldDefinitions.slotClientId
                    ).value(
                        value = CompiledVariable("slotName")
                    ).build(),
                )
            )
            .selections(
                selections = slotUnion
            )
            .build(),
    )

    @JvmStatic
    val selections: List<CompiledSelection>
        get() = progressSlot
}
