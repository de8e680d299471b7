package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.dumps.Schema
import com.netflix.nfgsdk.internal.graphql.data.logging.ResponseAdapters
import com.netflix.nfgsdk.internal.graphql.data.logging.VariablesSerializer
import com.netflix.nfgsdk.internal.graphql.data.logevents.Selections
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocalizedStringFields

/**
 * UPI handle availability check.
 */
public class UpiHandleAvailabilityQuery(
  public val handle: String,
) : Query<UpiHandleAvailabilityQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes handle as the non-null $handle variable declared in the document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = VariablesSerializer.serialize(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> = ResponseAdapters.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Schema.Query.type()
  ).selections(Selections.selections()).build()

  /**
   * The output includes the handle value itself.
   */
  public override fun toString(): String = "UpiHandleAvailabilityQuery(handle=${handle})"

  /**
   * Equality uses only handle, matching hashCode; keep both in step with the constructor
   * parameters.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiHandleAvailabilityQuery) return false

    if (handle != other.handle) return false

    return true
  }

  public override fun hashCode(): Int = handle.hashCode()

  /**
   * A null upiHandleAvailability must be handled by callers as having no result.
   */
  public data class Data(
    public val upiHandleAvailability: UpiHandleAvailability?,
  ) : Query.Data

  /**
   * The two inline fragments target different types, so at most one of these branches is non-null,
   * chosen by __typename; both are null for any other type.
   */
  public data class UpiHandleAvailability(
    public val __typename: String,
    public val onUPIHandleAvailable: OnUPIHandleAvailable?,
    public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  )

  public data class OnUPIHandleAvailable(
    public val localizedDescription: LocalizedDescription?,
  )

  public data class LocalizedDescription(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )

  public data class OnUPIHandleUnavailableError(
    public val alert: Alert?,
  )

  public data class Alert(
    public val __typename: String,
    public val alertFields: AlertFields,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "9616a593a79f525102674a850710111e34fde38f11b8014ad4245f3775669ad8"

    /**
     * Each inline fragment also asks for __typename so the response can be matched to
     * UPIHandleAvailable or UPIHandleUnavailableError; any edit here must be mirrored in
     * Selections and ResponseAdapters.
     */
    public const val OPERATION_DOCUMENT: String =
        "query upiHandleAvailability(\$handle: String!) { upiHandleAvailability(handle: \$handle) { __typename ... on UPIHandleAvailable { localizedDescription { __typename ...localizedStringFields } } ... on UPIHandleUnavailableError { alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    public const val OPERATION_NAME: String = "upiHandleAvailability"
  }
}
