/*
 * Builds the static Apollo selection tree for the ngpProgress_saveSlot field: which fields to
 * request and how to read the response into result types. Small private lists are built first and
 * nested into larger ones, ending in root. Root passes four operation variables as one input
 * object named data. The response is split by __typename into three fragments: conflict error,
 * success and validation error. Each fragment reuses the shared snapshot fragment selections from
 * ProgressSnapshotSelections.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ProgressSnapshotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSlot
import com.netflix.nfgsdk.internal.graphql.data.type.ProgressSnapshot
import com.netflix.nfgsdk.internal.graphql.data.type.SaveSlotResult

/**
 * Object properties initialize top to bottom, so each list must stay declared above every list
 * that nests it, with root last.
 */
public object ProgressSaveSlotSelections {
    /**
     * Snapshot selections under a conflict error; __typename must come first so the type-condition
     * fragment can be matched against the returned object.
     */
    private val snapshotSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        )
            .selections(ProgressSnapshotSelections.root)
            .build()
    )

    /**
     * Here currentSnapshot is nullable, so a conflict error may come back without a snapshot.
     */
    private val currentSnapshotSelections = listOf(
        CompiledField.Builder("currentSnapshot",
        ProgressSnapshot.type)
            .selections(snapshotSelections)
            .build()
    )

    /**
     * Same content as snapshotSelections, but attached to a non-null currentSnapshot inside a
     * saved slot.
     */
    private val slotSnapshotSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        )
            .selections(ProgressSnapshotSelections.root)
            .build()
    )

    /**
     * A successful save returns the slot's client id plus its snapshot, and both are required.
     */
    private val slotSelections = listOf(
        CompiledField.Builder(
            name = "slotClientId",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder("currentSnapshot", ProgressSnapshot.type.notNull())
            .selections(slotSnapshotSelections)
            .build(),
    )

    /**
     * Wraps the slot under the success fragment; a null slot in a success response would violate
     * the not-null type.
     */
    private val slotFieldSelections = listOf(
        CompiledField.Builder("slot", ProgressSlot.type.notNull())
            .selections(slotSelections)
            .build()
    )

    /**
     * The validation error's description is nullable, so callers must handle a missing message.
     */
    private val descriptionSelections = listOf(
        CompiledField.Builder(
            name = "description",
            type = GraphQLString.type
        )
            .build()
    )

    /**
     * Only the fragment whose typeCondition equals the returned __typename applies; any other
     * typename yields just __typename.
     */
    private val saveSlotSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_SlotConflictError",
            possibleTypes = listOf("NGPProgress_SlotConflictError")
        )
            .selections(currentSnapshotSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_SaveSlotSuccess",
            possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
        )
            .selections(slotFieldSelections)
            .build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf("NGPProgress_ValidationError")
        )
            .selections(descriptionSelections)
            .build()
    )

    /**
     * The variable names slotName, snapShotId, crc and base64Data must match the operation's
     * variable map keys, not the input field names; base64Data is nested one level deeper, under
     * data.data.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpProgress_saveSlot",
            type = SaveSlotResult.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "data",
                        value = mapOf<String, Any?>(
                            "slotClientId" to CompiledVariable("slotName"),
                            "currentSnapshotId" to CompiledVariable("snapShotId"),
                            "crc32" to CompiledVariable("crc"),
                            "data" to mapOf("base64Data" to CompiledVariable("base64Data"))
                        )
                    )
                )
            )
            .selections(saveSlotSelections)
            .build()
    )
}
