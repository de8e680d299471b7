/*
 * Describes the ngpProgress_saveSlot field: the argument it sends and the result it reads back.
 * The root field builds one input-object argument from four operation variables. The result
 * branches by __typename into three inline fragments, for NGPProgress_SlotConflictError,
 * NGPProgress_SaveSlotSuccess and NGPProgress_ValidationError. Each branch reuses smaller lists
 * declared above it, and those lists must stay above it because object properties initialise in
 * declaration order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.IdTimestampFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.DirectDownloadFields
import com.netflix.nfgsdk.internal.graphql.data.type.GetDeepLinkContextEnd
import com.netflix.nfgsdk.internal.graphql.data.type.IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MaturityLevel
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUiEnd
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError
import com.netflix.nfgsdk.internal.graphql.data.type.StringType

/**
 * Selections for the ngpProgress_saveSlot GraphQL field.
 */
internal object SnapshotSlotSelections {
    /**
     * Used under a nullable currentSnapshot, this list reads the NGPProgress_Snapshot fields from
     * SnapshotFragmentSelections.
     */
    private val saveSlotSuccessSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        ).selections(DirectDownloadFields.selections).build()
    )

    /**
     * Chosen for the NGPProgress_SlotConflictError branch. Here currentSnapshot is nullable,
     * unlike the currentSnapshot inside slot further down.
     */
    private val snapshotSelections = listOf(
        CompiledField.Builder(
            name = "currentSnapshot",
            type = PlayerAccessGuestTransferError.type
        ).selections(saveSlotSuccessSelections).build()
    )

    /**
     * Same shape as saveSlotSuccessSelections, but it pulls the SnapshotDetailFragmentSelections
     * fields instead of the plain snapshot fields.
     */
    private val rewindSnapshotSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_Snapshot",
            possibleTypes = listOf("NGPProgress_Snapshot")
        ).selections(IdTimestampFields.selections).build()
    )

    /**
     * Forms the content of the slot field in the NGPProgress_SaveSlotSuccess branch: a non-null
     * slotClientId plus a non-null currentSnapshot carrying the detail fields.
     */
    private val saveSlotSuccess = listOf(
        CompiledField.Builder(
            name = "slotClientId",
            type = IdType.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "currentSnapshot",
            type = PlayerAccessGuestTransferError.type.notNull()
        ).selections(rewindSnapshotSelections).build()
    )

    private val slotConflictSelections = listOf(
        CompiledField.Builder(
            name = "slot",
            type = NetflixUiEnd.type.notNull()
        ).selections(saveSlotSuccess).build()
    )

    /**
     * The NGPProgress_ValidationError branch reads only its nullable description.
     */
    private val descriptionSelections = listOf(
        CompiledField.Builder(
            name = "description",
            type = StringType.type
        ).build()
    )

    private val __ngpProgress_saveSlot = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = StringType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_SlotConflictError",
            possibleTypes = listOf("NGPProgress_SlotConflictError")
        ).selections(snapshotSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_SaveSlotSuccess",
            possibleTypes = listOf("NGPProgress_SaveSlotSuccess")
        ).selections(slotConflictSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPProgress_ValidationError",
            possibleTypes = listOf("NGPProgress_ValidationError")
        ).selections(descriptionSelections).build(),
    )

    /**
     * The argument value is a literal input object whose leaves are variable references:
     * slotClientId takes slotName, currentSnapshotId takes snapShotId, and crc32 takes crc.
     * base64Data is nested one level down, under data. Each CompiledVariable refers to an
     * operation variable by name, so renaming one here requires the same rename in the operation's
     * variables.
     */
    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "ngpProgress_saveSlot",
            type = GetDeepLinkContextEnd.type
        ).arguments(listOf(
            CompiledArgument.Builder(
                MaturityLevel.dataArgument
            ).value(mapOf("slotClientId" to CompiledVariable("slotName"),
                "currentSnapshotId" to CompiledVariable("snapShotId"),
                "data" to mapOf("base64Data" to CompiledVariable("base64Data")),
                "crc32" to CompiledVariable("crc"))).build()
        )).selections(
            selections = __ngpProgress_saveSlot
        ).build(),
    )

    /** Returns the compiled selections. */
    @JvmStatic
    fun selections(): List<CompiledSelection> = rootSelections
}
