/*
 * Runs the saved-progress slot operations against the stub server, composed as the SDK composes
 * them, for one chosen profile: save, a conflicting save, list, read, delete, read again, then a
 * profile switch. Slots are scoped to the current profile. The finally block clears the profile
 * and stops the server, so later tests start without either.
 */
package com.netflix.games.storage

import com.netflix.games.testing.send
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import stubserver.AccessOperations
import stubserver.StubServer

class SlotOperationsTest {
    @Test
    fun slots() {
        val server = StubServer()
        val url = server.start()
        val access = StubServer.services.filterIsInstance<AccessOperations>().single()
        // A current profile must be set before any slot call; the first profile of the first
        // account is used here.
        access.currentProfile = access.accounts[0].profiles[0]
        try {
            val saved = send(url, NgpProgressSaveSlotMutation("a", null, "b25l", null)).ngpProgress_saveSlot!!
            val snap = saved.onNGPProgress_SaveSlotSuccess!!.slot.currentSnapshot.snapshotLite.id
            // A second save to the same slot id yields a conflict error instead of overwriting,
            // and that error carries the data of the first save.
            val conflict = send(url, NgpProgressSaveSlotMutation("a", null, "dHdv", null)).ngpProgress_saveSlot!!
            assertEquals("b25l", conflict.onNGPProgress_SlotConflictError!!.currentSnapshot!!.snapshot.directDownload.base64Data)
            assertEquals(listOf("a"), send(url, NgpProgressGetSlotIdsQuery()).ngpProgressSlots.map { it.slotClientId })
            assertEquals(snap, send(url, NgpProgressReadSlotQuery("a")).ngpProgress_slot!!.onNGPProgress_Slot!!.currentSnapshot.snapshot.id)
            // The delete names the snapshot id taken from the first save.
            assertNotNull(send(url, NgpProgressDeleteSlotMutation("a", snap)).ngpProgress_deleteSlot!!.onNGPProgress_DeleteSlotSuccess)
            // After deletion, reading the slot comes back as the not-found error type.
            assertEquals("NGPProgress_SlotNotFoundError", send(url, NgpProgressReadSlotQuery("a")).ngpProgress_slot!!.__typename)
            access.currentProfile = access.accounts[0].profiles[1]
            // The second profile sees no slots, which shows the slots are stored per profile.
            assertEquals(emptyList<String>(), send(url, NgpProgressGetSlotIdsQuery()).ngpProgressSlots)
        } finally {
            access.currentProfile = null
            server.shutdown()
        }
    }
}
