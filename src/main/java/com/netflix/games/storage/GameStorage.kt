/*
 * The player's slots on the game server: the NGPProgress slot operations (list, read, save,
 * delete) sent through the SDK's GraphQL client under the player's profile. Each answer becomes a
 * MutateSlotResponse; a request that gets no answer (no network, server unreachable) becomes
 * ERROR_NETWORK, so the caller can keep its write for later.
 */
package com.netflix.games.storage

import com.netflix.android.api.zenvadex.ZenvaDexStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.zenvadex.request.MutateSlotResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds no state: each call takes the GraphQL client and profile guid, and the requestUuid it is
 * given comes back in its MutateSlotResponse so the caller can match answers to requests.
 */
class GameStorage {
    /** The ids of the profile's slots on the server, or null when the server can't be reached. */
    suspend fun slotIds(client: GraphQLClient, profileGuid: String): List<String>? = call("getSlotIds") {
        // A response whose data is null also yields null here, the same as a call that threw.
        client.query(NgpProgressGetSlotIdsQuery(), profileGuid).data?.ngpProgressSlots?.map { it.slotClientId }
    }

    suspend fun read(client: GraphQLClient, profileGuid: String, slotId: String, requestUuid: String): MutateSlotResponse {
        // The ?. after call turns both a thrown request and an answer without a slot into
        // ERROR_NETWORK with no snapshot fields.
        val slot = call("readSlot") { client.query(NgpProgressReadSlotQuery(slotId), profileGuid).data }?.ngpProgress_slot
            ?: return response(ZenvaDexStatus.ERROR_NETWORK, slotId, requestUuid)
        return when {
            // A found slot carries its current snapshot, whose id, base64 data and create time
            // fill the response.
            slot.onNGPProgress_Slot != null -> response(ZenvaDexStatus.OK, slotId, requestUuid, slot.onNGPProgress_Slot.currentSnapshot.snapshot)
            // Any other typename, such as NGPProgress_SlotNotFoundError, falls through to
            // statusOf.
            slot.onNGPProgress_ValidationError != null ->
                response(ZenvaDexStatus.ERROR_VALIDATION, slotId, requestUuid, error = slot.onNGPProgress_ValidationError.description)
            else -> statusOf(slot.__typename, slotId, requestUuid)
        }
    }

    /** Saves over the snapshot the caller last saw; a newer server snapshot answers SLOT_CONFLICT. */
    suspend fun save(
        client: GraphQLClient,
        profileGuid: String,
        slotId: String,
        snapshotId: String?,
        base64Data: String,
        crc: String?,
        requestUuid: String,
    ): MutateSlotResponse {
        // snapshotId and crc go into the mutation as given, null included.
        val mutation = NgpProgressSaveSlotMutation(slotId, snapshotId, base64Data, crc)
        // A thrown request or an answer without ngpProgress_saveSlot becomes ERROR_NETWORK.
        val saved = call("saveSlot") { client.mutate(mutation, profileGuid = profileGuid).data }?.ngpProgress_saveSlot
            ?: return response(ZenvaDexStatus.ERROR_NETWORK, slotId, requestUuid)
        return when {
            // The success answer holds only snapshotLite, without data, so the response echoes the
            // base64Data that was sent, together with the new snapshot id and its create time.
            saved.onNGPProgress_SaveSlotSuccess != null -> saved.onNGPProgress_SaveSlotSuccess.slot.currentSnapshot.snapshotLite.let {
                MutateSlotResponse(ZenvaDexStatus.OK, slotId, it.id, base64Data, null, requestUuid, it.createTimestamp?.toString())
            }
            // On a conflict the response carries the server's current snapshot when the answer has
            // one; otherwise its snapshot fields are null.
            saved.onNGPProgress_SlotConflictError != null ->
                response(ZenvaDexStatus.SLOT_CONFLICT, slotId, requestUuid, saved.onNGPProgress_SlotConflictError.currentSnapshot?.snapshot)
            saved.onNGPProgress_ValidationError != null ->
                response(ZenvaDexStatus.ERROR_VALIDATION, slotId, requestUuid, error = saved.onNGPProgress_ValidationError.description)
            else -> statusOf(saved.__typename, slotId, requestUuid)
        }
    }

    /**
     * Deletes a slot with the same conflict and validation answers as save; success returns no
     * snapshot fields.
     */
    suspend fun delete(
        client: GraphQLClient,
        profileGuid: String,
        slotId: String,
        snapshotId: String?,
        requestUuid: String,
    ): MutateSlotResponse {
        val mutation = NgpProgressDeleteSlotMutation(slotId, snapshotId)
        // As in save, no answer at all becomes ERROR_NETWORK.
        val deleted = call("deleteSlot") { client.mutate(mutation, profileGuid = profileGuid).data }?.ngpProgress_deleteSlot
            ?: return response(ZenvaDexStatus.ERROR_NETWORK, slotId, requestUuid)
        return when {
            deleted.onNGPProgress_DeleteSlotSuccess != null -> response(ZenvaDexStatus.OK, slotId, requestUuid)
            deleted.onNGPProgress_SlotConflictError != null ->
                response(ZenvaDexStatus.SLOT_CONFLICT, slotId, requestUuid, deleted.onNGPProgress_SlotConflictError.currentSnapshot?.snapshot)
            deleted.onNGPProgress_ValidationError != null ->
                response(ZenvaDexStatus.ERROR_VALIDATION, slotId, requestUuid, error = deleted.onNGPProgress_ValidationError.description)
            else -> statusOf(deleted.__typename, slotId, requestUuid)
        }
    }

    /**
     * Runs one request and turns any exception into null, logged under name, which read, save and
     * delete report as ERROR_NETWORK.
     */
    private suspend fun <T> call(name: String, block: suspend () -> T?): T? = try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of reporting
        // ERROR_NETWORK.
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "$name got no answer: $e")
        null
    }

    /**
     * Maps an error typename to its status, for example NGPProgress_SizeLimitExceededError to
     * ERROR_SIZE_LIMIT_EXCEEDED; any typename not listed gives ERROR_INTERNAL.
     */
    private fun statusOf(typename: String, slotId: String, requestUuid: String) = response(
        when (typename) {
            "NGPProgress_SlotNotFoundError" -> ZenvaDexStatus.ERROR_UNKNOWN_SLOT_ID
            "NGPProgress_SlotLimitExceededError" -> ZenvaDexStatus.ERROR_SLOT_LIMIT_EXCEEDED
            "NGPProgress_SizeLimitExceededError" -> ZenvaDexStatus.ERROR_SIZE_LIMIT_EXCEEDED
            else -> ZenvaDexStatus.ERROR_INTERNAL
        },
        slotId,
        requestUuid,
    )

    /**
     * Without a snapshot the snapshot id, data and create time are all null; the create timestamp
     * is passed in its toString form.
     */
    private fun response(
        status: ZenvaDexStatus,
        slotId: String,
        requestUuid: String,
        snapshot: Snapshot? = null,
        error: String? = null,
    ) = MutateSlotResponse(
        status,
        slotId,
        snapshot?.id,
        snapshot?.directDownload?.base64Data,
        error,
        requestUuid,
        snapshot?.createTimestamp?.toString(),
    )

    private companion object {
        const val TAG = "nf_GameStorage"
    }
}
