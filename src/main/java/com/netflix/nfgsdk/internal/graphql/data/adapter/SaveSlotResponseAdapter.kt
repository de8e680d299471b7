/*
 * Converts the save-slot GraphQL response between JSON and the SaveSlotOperation model classes,
 * with one Apollo Adapter object per level of the selection. DataAdapter reads the root field and
 * passes its object to SaveSlotResultAdapter. That adapter reads __typename first, then rewinds
 * and reads the same object again with CurrentSnapshotAdapter, SlotAdapter or DescriptionAdapter
 * when the type matches. Snapshot objects are read by reading __typename, rewinding, and handing
 * the whole object to SnapshotFieldsResponseAdapter. Each toJson writes the same field names that
 * its fromJson reads.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFieldsResponseAdapter

object SaveSlotResponseAdapter {
  /**
   * Reads the operation's root object; its single field becomes null when the JSON value is null.
   */
  public object DataAdapter : Adapter<SaveSlotOperation.Data> {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so the
     * order must match the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpProgress_saveSlot",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.Data {
      var _ngpProgress_saveSlot: SaveSlotOperation.SaveSlotResult? = null
      loop@ while (true) {
        // Any result other than 0 ends the loop, so the field is left null if the name never
        // appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets SaveSlotResultAdapter call rewind on
          // it; nullable() turns a JSON null into a Kotlin null.
          0 -> _ngpProgress_saveSlot = SaveSlotResultAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SaveSlotOperation.Data(
        ngpProgress_saveSlot = _ngpProgress_saveSlot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.Data
    ) {
      writer.name("ngpProgress_saveSlot")
      // A null result is written as a JSON null under the same name.
      SaveSlotResultAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
    }
  }

  /**
   * Holds __typename plus up to three fragment views of one result object; each view is non-null
   * only when __typename matches its type.
   */
  public object SaveSlotResultAdapter : Adapter<SaveSlotOperation.SaveSlotResult> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.SaveSlotResult {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is required because every fragment check below depends on it; without it
      // nothing else is read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Each matching inline fragment is read again from the start of the object.
      reader.rewind()
      // For example, __typename "NGPProgress_SaveSlotSuccess" makes only the second check true, so
      // onSaveSlotSuccess is filled and the other two stay null.
      val _onNGPProgress_SlotConflictError =
          if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
          customScalarAdapters.variables(), __typename)) {
        CurrentSnapshotAdapter.fromJson(reader, customScalarAdapters)
      }
      else {
        null
      }

      reader.rewind()
      val _onNGPProgress_SaveSlotSuccess =
          if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(
          customScalarAdapters.variables(), __typename)) {
        SlotAdapter.fromJson(reader, customScalarAdapters)
      }
      else {
        null
      }

      reader.rewind()
      val _onNGPProgress_ValidationError =
          if (possibleTypes("NGPProgress_ValidationError").evaluate(
          customScalarAdapters.variables(), __typename)) {
        DescriptionAdapter.fromJson(reader, customScalarAdapters)
      }
      else {
        null
      }
      return SaveSlotOperation.SaveSlotResult(
        __typename = __typename,
        onSlotConflictError = _onNGPProgress_SlotConflictError,
        onSaveSlotSuccess = _onNGPProgress_SaveSlotSuccess,
        onValidationError = _onNGPProgress_ValidationError
      )
    }

    /**
     * Fragment fields are written flat into the same object after __typename, not under a name of
     * their own, which mirrors how fromJson reads them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.SaveSlotResult
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSlotConflictError != null) {
        CurrentSnapshotAdapter.toJson(writer, customScalarAdapters, value.onSlotConflictError)
      }
      if (value.onSaveSlotSuccess != null) {
        SlotAdapter.toJson(writer, customScalarAdapters, value.onSaveSlotSuccess)
      }
      if (value.onValidationError != null) {
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.onValidationError)
      }
    }
  }

  /**
   * Reads the conflict fragment's single field; a missing or null currentSnapshot leaves the field
   * null.
   */
  public object CurrentSnapshotAdapter : Adapter<SaveSlotOperation.SlotConflictError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "currentSnapshot",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.SlotConflictError {
      var _currentSnapshot: SaveSlotOperation.ConflictSnapshot? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as in DataAdapter: SnapshotFragmentAdapter rewinds the
          // nested object.
          0 -> _currentSnapshot = SnapshotFragmentAdapter.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SaveSlotOperation.SlotConflictError(
        currentSnapshot = _currentSnapshot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.SlotConflictError
    ) {
      writer.name("currentSnapshot")
      SnapshotFragmentAdapter.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  /**
   * Pairs __typename with the shared snapshot fields fragment for a snapshot object in a conflict
   * result.
   */
  public object SnapshotFragmentAdapter : Adapter<SaveSlotOperation.ConflictSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.ConflictSnapshot {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A snapshot object without __typename throws here instead of building a partial object.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // The rewind returns to the start of the object so the fragment adapter sees every field
      // again, including those the loop above passed over.
      reader.rewind()
      val _snapshotFields = SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.fromJson(reader,
          customScalarAdapters)

      return SaveSlotOperation.ConflictSnapshot(
        __typename = __typename,
        snapshotFields = _snapshotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.ConflictSnapshot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename.
      SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.toJson(writer, customScalarAdapters,
          value.snapshotFields)
    }
  }

  /**
   * Reads the success fragment; slot is non-nullable in the model.
   */
  public object SlotAdapter : Adapter<SaveSlotOperation.SaveSlotSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "slot",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.SaveSlotSuccess {
      var _slot: SaveSlotOperation.Slot? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is unbuffered here because SlotAdapter never rewinds; the buffering that
          // SlotCurrentSnapshotAdapter needs is added where it is called.
          0 -> _slot = SlotSnapshotAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! throws NullPointerException when the response has no slot field.
      return SaveSlotOperation.SaveSlotSuccess(
        slot = _slot!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.SaveSlotSuccess
    ) {
      writer.name("slot")
      SlotSnapshotAdapter.obj().toJson(writer, customScalarAdapters, value.slot)
    }
  }

  public object SlotSnapshotAdapter : Adapter<SaveSlotOperation.Slot> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "slotClientId",
        "currentSnapshot",
    )

    /**
     * Both fields are required. They may appear in either order, because each name is matched by
     * its own index.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.Slot {
      var __slotClientId: String? = null
      var _currentSnapshot: SaveSlotOperation.SlotSnapshot? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because SlotCurrentSnapshotAdapter rewinds the snapshot object. There is no
          // nullable() wrapper, so a JSON null here is not read as null.
          1 -> _currentSnapshot = SlotCurrentSnapshotAdapter.obj(true)
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If either field was missing, the matching !! throws a NullPointerException instead of
      // returning a Slot.
      return SaveSlotOperation.Slot(
        slotClientId = __slotClientId!!,
        currentSnapshot = _currentSnapshot!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.Slot
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      SlotCurrentSnapshotAdapter.obj(true)
          .toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  /**
   * Has the same read-typename, rewind and delegate flow as SnapshotFragmentAdapter, but builds
   * the SlotSnapshot type used in success results.
   */
  public object SlotCurrentSnapshotAdapter : Adapter<SaveSlotOperation.SlotSnapshot> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.SlotSnapshot {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // The rewind is needed so SnapshotFieldsAdapter starts reading from the first field of the
      // object.
      reader.rewind()
      val _snapshotFields = SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.fromJson(reader,
          customScalarAdapters)

      return SaveSlotOperation.SlotSnapshot(
        __typename = __typename,
        snapshotFields = _snapshotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.SlotSnapshot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SnapshotFieldsResponseAdapter.SnapshotFieldsAdapter.toJson(writer, customScalarAdapters,
          value.snapshotFields)
    }
  }

  /**
   * Reads the validation error fragment; the description may be absent or null, and either way the
   * result has a null description.
   */
  public object DescriptionAdapter : Adapter<SaveSlotOperation.ValidationError> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "description",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SaveSlotOperation.ValidationError {
      var _description: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SaveSlotOperation.ValidationError(
        description = _description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SaveSlotOperation.ValidationError
    ) {
      writer.name("description")
      // A null description is written as an explicit JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
