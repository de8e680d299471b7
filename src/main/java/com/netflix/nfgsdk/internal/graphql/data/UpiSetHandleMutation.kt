/*
 * Describes the GraphQL mutation that sets a UPI handle, for the Apollo runtime. The handle
 * property is written as the mutation's only variable, and the companion constants give the
 * operation's id, name and query text. Apollo calls serializeVariables to build the request and
 * adapter() to parse the reply into Data. The upiSetHandle result is a union resolved by
 * __typename into either a success carrying the full handle or one of three error kinds, each
 * carrying an alert.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpiSetHandleMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.selections.UpiSetHandleMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public data class UpiSetHandleMutation(
  public val handle: String,
) : Mutation<UpiSetHandleMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates entirely to the generated variables adapter, which writes handle; the
   * withDefaultValues flag is not passed on.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UpiSetHandleMutationVariablesAdapter.serialize(writer, this, customScalarAdapters)
  }

  /**
   * Parses the response JSON into Data; obj() wraps the generated field adapter so that it reads a
   * JSON object.
   */
  public override fun adapter(): Adapter<Data> = UpiSetHandleMutationResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField {
    // Builds the root "data" field of mutation type with the precomputed selection set, giving
    // Apollo the response field tree it walks when reading or normalizing the result.
    return CompiledField.Builder(name = "data", type = MutationType.Companion.compiledType()).selections(UpiSetHandleMutationSelections.root()).build()
  }

  /**
   * Each on... property matches one inline fragment in OPERATION_DOCUMENT, so only the branch
   * whose type equals __typename is expected to be filled and the others stay null.
   */
  public data class UpiSetHandle(
    public val __typename: String,
    public val onUPISetHandleSuccess: OnUPISetHandleSuccess?,
    public val onUPIHandleValidationError: OnUPIHandleValidationError?,
    public val onUPIHandleModerationError: OnUPIHandleModerationError?,
    public val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  )

  public data class Data(
    public val upiSetHandle: UpiSetHandle?,
  ) : Mutation.Data

  public data class Handle(
    public val __typename: String,
    public val fullHandle: String?,
  )

  public data class OnUPISetHandleSuccess(
    public val handle: Handle?,
  )

  /**
   * Alert, Alert1 and Alert2 have the same shape but are separate classes, one per error branch in
   * the document; each holds the parsed alertFields fragment.
   */
  public data class Alert(
    public val __typename: String,
    public val alertFields: AlertFields,
  )

  public data class OnUPIHandleValidationError(
    public val __typename: String,
    public val alert: Alert?,
  )

  public data class Alert1(
    public val __typename: String,
    public val alertFields: AlertFields,
  )

  public data class OnUPIHandleModerationError(
    public val __typename: String,
    public val alert: Alert1?,
  )

  public data class Alert2(
    public val __typename: String,
    public val alertFields: AlertFields,
  )

  public data class OnUPIHandleUnavailableError(
    public val __typename: String,
    public val alert: Alert2?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "dc81ba66-bc83-4a43-a2c0-1b756afb3fac"

    /**
     * Rebuilt on every access; ${'$'} emits a literal dollar sign so $handle reaches the server
     * instead of being read as Kotlin interpolation, and the alertFields and localizedStringFields
     * definitions follow the operation because the query spreads them.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation upiSetHandle(${'$'}handle: String!) { upiSetHandle(handle: ${'$'}handle) { __typename ... on UPISetHandleSuccess { handle { __typename fullHandle } } ... on UPIHandleValidationError { __typename alert { __typename ...alertFields } } ... on UPIHandleModerationError { __typename alert { __typename ...alertFields } } ... on UPIHandleUnavailableError { __typename alert { __typename ...alertFields } } } }  fragment localizedStringFields on LocalizedString { __typename value }  fragment alertFields on AlertDialog { title { __typename ...localizedStringFields } message { __typename ...localizedStringFields } errorCode dismissAction { label { __typename ...localizedStringFields } } secondaryAction { label { __typename ...localizedStringFields } } }"

    public const val OPERATION_NAME: String = "upiSetHandle"
  }
}
