/*
 * Builds a single GraphQL query for an Apollo Kotlin client that reads one progress slot by its
 * client slot name. The client uses document() and serializeVariables() to build the request, and
 * adapter() to turn the JSON reply into the nested classes below. rootField() gives the same
 * selection set in compiled form. The slot in the reply is one of two GraphQL types, so
 * NgpProgress_slot keeps the __typename plus one nullable holder for each inline fragment. All
 * response classes compare and hash by value, field by field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReadSlotQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReadSlotQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.selections.ReadSlotQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class ReadSlotQuery(
  val slotName: String
) : Query<ReadSlotQuery.Data> {
  /**
   * Parsing goes through the generated response adapter wrapped by obj(), which reads Data as a
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = ReadSlotQueryResponseAdapter.Data.obj()

  /**
   * Builds the root field named data on the query type from the pre-compiled selections that
   * mirror the text in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(ReadSlotQuerySelections.root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Writes the single variable slotName; the document declares it as ID!, which is why the
    // property is a non-null String.
    ReadSlotQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * ${'$'} emits a literal dollar sign, since a bare $ would start Kotlin string templating. The
   * snapshot fragment is appended after the operation, and its fields are read into the shared
   * Snapshot class through CurrentSnapshot.
   */
  override fun document(): String = 
    "query NgpProgressReadSlot(${'$'}slotName: ID!) { ngpProgress_slot(slotClientId: ${'$'}slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"

  override fun id(): String =
      "ebd40a03fa717905589e0e8c51f3082fbe067ea0660dfc2a25a3a2d339eaa53d"

  /**
   * Equality and hashing use only slotName, so two queries for the same slot are equal and share
   * one hash key.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReadSlotQuery) return false

    return slotName == other.slotName
  }

  override fun hashCode(): Int {
    return slotName.hashCode()
  }

  override fun name(): String = "NgpProgressReadSlot"

  override fun toString(): String = "NgpProgressReadSlotQuery(slotName=${slotName})"

  class Data(
    val ngpProgress_slot: NgpProgress_slot?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return ngpProgress_slot == other.ngpProgress_slot
    }

    override fun hashCode(): Int {
      // A missing slot hashes to 0.
      return ngpProgress_slot?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(ngpProgress_slot=${ngpProgress_slot})"
  }

  /**
   * The response adapter decides which holder is filled for a given __typename, so callers should
   * check both for null rather than assume one is set.
   */
  class NgpProgress_slot(
    val __typename: String,
    val onNGPProgress_Slot: OnNGPProgress_Slot?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpProgress_slot) return false

      if(__typename != other.__typename) return false
      if(onNGPProgress_Slot != other.onNGPProgress_Slot) return false
      if(onNGPProgress_ValidationError != other.onNGPProgress_ValidationError) return false
      return true
    }

    /**
     * Example: with both holders null the result is 31 * 31 * __typename.hashCode(), which is 961
     * times it, and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()

      result = 31 * result + (onNGPProgress_Slot?.hashCode() ?: 0)
      result = 31 * result + (onNGPProgress_ValidationError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpProgress_slot(__typename=${__typename}, onNGPProgress_Slot=${onNGPProgress_Slot}, " + "onNGPProgress_ValidationError=${onNGPProgress_ValidationError})"
  }

  /**
   * Holds the fields of the NGPProgress_Slot branch. currentSnapshot is non-null, so a reply
   * without it cannot be represented here.
   */
  class OnNGPProgress_Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_Slot) return false

      if(slotClientId != other.slotClientId) return false
      if(currentSnapshot != other.currentSnapshot) return false
      return true
    }

    override fun hashCode(): Int {
      var result = slotClientId.hashCode()
      result = 31 * result + currentSnapshot.hashCode()
      return result
    }

    override fun toString(): String =
        "OnNGPProgress_Slot(slotClientId=${slotClientId}, currentSnapshot=${currentSnapshot})"
  }

  /**
   * Wraps the spread snapshot fragment, keeping __typename next to the Snapshot that carries its
   * id, creation timestamp and base64 download data.
   */
  class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentSnapshot) return false

      if(__typename != other.__typename) return false
      if(snapshot != other.snapshot) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()

      result = 31 * result + snapshot.hashCode()
      return result
    }

    override fun toString(): String =
        "CurrentSnapshot(__typename=${__typename}, snapshot=${snapshot})"
  }

  /**
   * description is nullable, so a validation error may arrive with no text, and its hash is then
   * 0.
   */
  class OnNGPProgress_ValidationError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPProgress_ValidationError) return false

      if(description != other.description) return false
      return true
    }

    override fun hashCode(): Int {
      return description?.hashCode() ?: 0
    }

    override fun toString(): String = "OnNGPProgress_ValidationError(description=${description})"
  }

  companion object
}
