/*
 * Defines a GraphQL query, run through the Apollo library, that sends one handle string and parses
 * the reply into nested nullable data classes. The query class returns its id, document text and
 * name from constants in its companion object, and writes the single "handle" variable into the
 * request. It hands response parsing to CheckHandleAvailabilityQueryResponseAdapter. Equality and
 * hashing depend only on the handle, so two queries for the same handle count as the same
 * operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CheckHandleAvailabilityQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

/**
 * UPI handle availability check.
 */
public class CheckHandleAvailabilityQuery(
  public val handle: String,
) : Query<CheckHandleAvailabilityQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Only the handle is written, so customScalarAdapters and withDefaultValues are not used here.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("handle").value(handle)
  }

  /**
   * obj() wraps the Data adapter so the response's data field is read as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = CheckHandleAvailabilityQueryResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  ).build()

  public override fun toString(): String = "CheckHandleAvailabilityQuery(handle=${handle})"

  /**
   * Matches hashCode, which also uses only handle, so equal queries always hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CheckHandleAvailabilityQuery) return false

    if (handle != other.handle) return false

    return true
  }

  public override fun hashCode(): Int = handle.hashCode()

  public data class Data(
    public val checkHandleAvailability: CheckHandleAvailability?,
  ) : Query.Data

  /**
   * __typename carries the concrete result type name, and onCheckHandleUnavailable is nullable, so
   * the unavailable case can be told apart by checking it.
   */
  public data class CheckHandleAvailability(
    public val __typename: String,
    public val onCheckHandleUnavailable: OnCheckHandleUnavailable?,
  )

  public data class OnCheckHandleUnavailable(
    public val alert: Alert?,
  )

  public data class Alert(
    public val __typename: String,
    public val alertFields: AlertFields,
  )

  public companion object {
    /**
     * Returned by id() and kept as an opaque fixed string.
     */
    public const val OPERATION_ID: String =
        "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

    /**
     * The dollar signs are escaped so that Kotlin sends them literally instead of reading them as
     * string templates.
     */
    public const val OPERATION_DOCUMENT: String =
        "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    public const val OPERATION_NAME: String = "upiHandleAvailability"
  }
}
