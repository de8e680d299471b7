/*
 * Describes a single GraphQL read of one progress slot, named by slotName, for the Apollo client.
 * The companion supplies the query text, and the overrides give Apollo the variable writer, the
 * response adapter and the root field. The parsed response lands in Data. Its slot result
 * is a union, so each of the two inline-fragment holders is set only when __typename matches that
 * branch, and callers must check both for null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressReadSlotQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressReadSlotQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.selections.ProgressSlotSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * Reads the current snapshot of a single NGP progress slot.
 */
public data class NgpProgressReadSlotQuery(
  public val slotName: String,
) : Query<NgpProgressReadSlotQuery.Data> {
  public companion object {
    /**
     * This text and the Data classes must list the same fields,
     * because the response is read by these names. $slotName is declared ID!, so slotName is
     * always sent as a non-null string.
     */
    public fun documentText(): String =
        "query NgpProgressReadSlot(\$slotName: ID!) { ngpProgress_slot(slotClientId: \$slotName) { __typename ... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } } ... on NGPProgress_ValidationError { description } } }  fragment snapshot on NGPProgress_Snapshot { id createTimestamp directDownload { base64Data } }"
  }

  override fun id(): String = "04c6466c-d301-4d25-a0d1-f7cab0c1a15a"

  override fun document(): String = documentText()

  override fun name(): String = "NgpProgressReadSlot"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter receives this whole instance and reads slotName from it.
    NgpProgressReadSlotQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = NgpProgressReadSlotQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type())
      .selections(ProgressSlotSelections.selections).build()

  /**
   * This is null when the server returns no value for the slot field.
   */
  public data class Data(
    val ngpProgress_slot: NgpProgress_slot?,
  ) : Query.Data

  public data class NgpProgress_slot(
    val __typename: String,
    val onNGPProgress_Slot: OnNGPProgress_Slot?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  )

  public data class OnNGPProgress_Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot,
  )

  /**
   * __typename is kept because the snapshot fragment is spread here, and Snapshot holds that
   * fragment's id, createTimestamp and directDownload data.
   */
  public data class CurrentSnapshot(
    val __typename: String,
    val snapshot: Snapshot,
  )

  /**
   * The validation error may arrive without any description text.
   */
  public data class OnNGPProgress_ValidationError(
    val description: String?,
  )
}
