/*
 * Stand-in for the game server's progress-slot service (NGPProgress_* operations): keeps each
 * profile's slots in memory (the profile chosen on the device, as AccessOperations keeps it), each
 * with its current snapshot (id, time, base64 data). A save or
 * delete that names an older snapshot than the one kept is answered with a conflict carrying the
 * server's copy, as the service does.
 */
package stubserver

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class StorageOperations : Operations {
    class Snapshot(val id: String, val createTimestamp: String, val base64Data: String)

    /** Each profile's slots by client id, by profile guid. */
    val profiles: MutableMap<String, MutableMap<String, Snapshot>> = ConcurrentHashMap()

    /** The current profile's slots; without a chosen profile the service refuses, as the real one does. */
    val slots: MutableMap<String, Snapshot>
        get() {
            val profile = StubServer.services.filterIsInstance<AccessOperations>().single().currentProfile
                ?: throw GraphQlError("not signed in", "UNAUTHENTICATED")
            return profiles.getOrPut(profile.guid) { ConcurrentHashMap() }
        }
    private val nextId = AtomicInteger()

    override fun install(server: StubServer) {
        server.operation("NgpProgressGetSlotIds") {
            JSONObject().put("ngpProgress_slots", JSONArray(slots.map { (id, s) ->
                JSONObject().put("slotClientId", id).put("currentSnapshot", JSONObject().put("id", s.id))
            }))
        }
        server.operation("NgpProgressReadSlot") { v ->
            val id = v.getString("slotName")
            val slot = slots[id]?.let {
                JSONObject().put("__typename", "NGPProgress_Slot").put("slotClientId", id).put("currentSnapshot", json(it))
            } ?: JSONObject().put("__typename", "NGPProgress_SlotNotFoundError")
            JSONObject().put("ngpProgress_slot", slot)
        }
        server.operation("NgpProgressSaveSlot") { v ->
            val id = v.getString("slotName")
            val outcome = conflictOver(id, v) ?: Snapshot(
                "snapshot-${nextId.incrementAndGet()}", Instant.now().toString(), v.getString("base64Data"),
            ).let {
                slots[id] = it
                JSONObject().put("__typename", "NGPProgress_SaveSlotSuccess").put(
                    "slot",
                    JSONObject().put("slotClientId", id).put(
                        "currentSnapshot",
                        JSONObject().put("__typename", "NGPProgress_Snapshot").put("id", it.id).put("createTimestamp", it.createTimestamp),
                    ),
                )
            }
            JSONObject().put("ngpProgress_saveSlot", outcome)
        }
        server.operation("NgpProgressDeleteSlot") { v ->
            val id = v.getString("slotName")
            val outcome = conflictOver(id, v) ?: slots.remove(id)?.let {
                JSONObject().put("__typename", "NGPProgress_DeleteSlotSuccess").put("slotClientId", id).put("lastSnapshotId", it.id)
            } ?: JSONObject().put("__typename", "NGPProgress_SlotNotFoundError")
            JSONObject().put("ngpProgress_deleteSlot", outcome)
        }
    }

    /** A conflict when the slot exists and the request was not made over its current snapshot. */
    private fun conflictOver(id: String, variables: JSONObject): JSONObject? {
        val current = slots[id] ?: return null
        val seen = if (variables.isNull("snapShotId")) null else variables.optString("snapShotId")
        if (seen == current.id) return null
        return JSONObject().put("__typename", "NGPProgress_SlotConflictError").put("currentSnapshot", json(current))
    }

    private fun json(s: Snapshot) = JSONObject().put("__typename", "NGPProgress_Snapshot").put("id", s.id)
        .put("createTimestamp", s.createTimestamp).put("directDownload", JSONObject().put("base64Data", s.base64Data))
}
