/*
 * Reads and writes the progress-slots query's response. SlotAdapter parses each element of the
 * top-level ngpProgress_slots array, and CurrentSnapshotAdapter parses each slot's currentSnapshot
 * object. Each reader loops over the object's keys, storing each value by its index in
 * RESPONSE_NAMES, and stops when selectName returns an index it does not handle. Every field is
 * required: a key absent from the JSON leaves its variable null, and the later !! throws
 * NullPointerException. Writing emits the same keys in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ProgressSlotsQuery

object EventSenderAdapters {
  object SlotsDataAdapter : Adapter<ProgressSlotsQuery.SlotsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlotsQuery.SlotsData {
      var ngpProgress_slots: List<ProgressSlotsQuery.Slot>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj().list() expects a JSON array of slot objects; an empty array gives an empty list,
          // which passes the !! check below.
          0 -> ngpProgress_slots = SlotAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProgressSlotsQuery.SlotsData(
          ngpProgress_slots = ngpProgress_slots!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProgressSlotsQuery.SlotsData) {
      writer.name("ngpProgress_slots")
      SlotAdapter.obj().list().toJson(writer, customScalarAdapters, `value`.ngpProgress_slots)
    }

    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slots")
  }

  object SlotAdapter : Adapter<ProgressSlotsQuery.Slot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlotsQuery.Slot {
      var slotClientId: String? = null
      var currentSnapshot: ProgressSlotsQuery.CurrentSnapshot? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested snapshot object around CurrentSnapshotAdapter's own
          // key loop.
          1 -> currentSnapshot = CurrentSnapshotAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields must have appeared, in either order. A slot such as {"slotClientId":"a"} with
      // no currentSnapshot fails here with NullPointerException.
      return ProgressSlotsQuery.Slot(
          slotClientId = slotClientId!!,
          currentSnapshot = currentSnapshot!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProgressSlotsQuery.Slot) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.slotClientId)
      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj().toJson(writer, customScalarAdapters, `value`.currentSnapshot)
    }

    /**
     * The order here fixes the when branches above: 0 is slotClientId and 1 is currentSnapshot.
     */
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")
  }

  object CurrentSnapshotAdapter : Adapter<ProgressSlotsQuery.CurrentSnapshot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProgressSlotsQuery.CurrentSnapshot {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProgressSlotsQuery.CurrentSnapshot(
          id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProgressSlotsQuery.CurrentSnapshot) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    }

    private val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
