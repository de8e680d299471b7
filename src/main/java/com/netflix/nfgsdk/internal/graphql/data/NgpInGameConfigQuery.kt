/*
 * Builds a GraphQL query that fetches in-game configuration overrides, optionally shaped by a list
 * of custom context key/value pairs. Apollo writes params through the variables adapter as
 * $params, and the document hands it to the server as customContext. The reply is read through the
 * response adapter into Data. Its non-null NgpInGameConfig carries the single
 * overriddenInGameConfig value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpInGameConfigQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpInGameConfigQuery_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.InGameConfigSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LocalNotificationScheduled as NGPInGameConfigCustomContextKeyValuePair
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType as RootQuery

/**
 * params may be null, matching the nullable list type in the document. On the Kotlin side, a
 * non-null list holds only non-null pairs.
 */
public data class NgpInGameConfigQuery(
  public val params: List<NGPInGameConfigCustomContextKeyValuePair>?,
) : Query<NgpInGameConfigQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NgpInGameConfigQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = NgpInGameConfigQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = RootQuery.Companion.type()
  ).selections(InGameConfigSelections.ngpInGameConfigSelections).build()

  public data class Data(
    public val ngpInGameConfig: NgpInGameConfig,
  ) : Query.Data {
    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * overriddenInGameConfig is typed Any?, so its shape is not checked here and callers must
   * inspect its runtime type. It is null when the server returns null.
   */
  public data class NgpInGameConfig(
    public val overriddenInGameConfig: Any?,
  ) {
    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "b2104b6c-d4f7-479b-8d97-f58bf23522e1"

    /**
     * ${"$"} produces a literal dollar sign, so $params is sent as a GraphQL variable rather than
     * expanded as a Kotlin template.
     */
    public val OPERATION_DOCUMENT: String =
        "query NgpInGameConfig(${"$"}params: [NGPInGameConfigCustomContextKeyValuePair]) { ngpInGameConfig(customContext: ${"$"}params) { overriddenInGameConfig } }"

    public val OPERATION_NAME: String = "NgpInGameConfig"
  }
}
