/*
 * Builds the GraphQL mutation that asks the server for a player support URL from a
 * GrowthPlayerSupportUrlInput, and holds the typed reply. It is a plain class rather than a data
 * class, so equality, hashing and toString are written out, and they include contextInput, a
 * property outside the constructor that is fixed at null. serializeVariables hands this whole
 * instance to the variables adapter. The response adapter reads the reply into Data and then
 * GrowthPlayerSupportUrl.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.GrowthPlayerSupportSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class GrowthPlayerSupportUrlMutation(
  public val input: GrowthPlayerSupportUrlInput,
) : Mutation<GrowthPlayerSupportUrlMutation.Data> {
  /**
   * contextInput has no constructor parameter and is a val, so it is null on every instance; the
   * document declares $contextInput without "!", which lets it stay unset.
   */
  public val contextInput: GrowthContextInput? = null

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GrowthPlayerSupportUrlMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  override fun adapter(): Adapter<Data> = GrowthPlayerSupportUrlMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(GrowthPlayerSupportSelections.root()).build()

  /**
   * Because contextInput is null on both sides, two mutations end up equal exactly when their
   * inputs are equal, which keeps this consistent with the input-only hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrowthPlayerSupportUrlMutation) return false

    if (contextInput != other.contextInput) return false
    if (input != other.input) return false

    return true
  }

  // contextInput is always null, so only input contributes to the hash
  override fun hashCode(): Int = input.hashCode()

  /**
   * contextInput is listed first, in the same order the document declares its variables.
   */
  override fun toString(): String = "GrowthPlayerSupportUrlMutation(contextInput=$contextInput, input=$input)"

  /**
   * growthPlayerSupportUrl is nullable, so Data can hold no URL object at all, and then it hashes
   * to 0.
   */
  public data class Data(
    public val growthPlayerSupportUrl: GrowthPlayerSupportUrl?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (growthPlayerSupportUrl != other.growthPlayerSupportUrl) return false

      return true
    }

    override fun hashCode(): Int = growthPlayerSupportUrl.hashCode()

    override fun toString(): String = "Data(growthPlayerSupportUrl=$growthPlayerSupportUrl)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  /**
   * url is typed Any?, so its equality and hash come from whatever object the response adapter
   * produces for it, and a null url hashes to 0.
   */
  public data class GrowthPlayerSupportUrl(
    public val url: Any?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GrowthPlayerSupportUrl) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "GrowthPlayerSupportUrl(url=$url)"

    public companion object {
      public const val STABLE: Int = 8
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "f6b3a04b-d389-493a-aa77-02a988756e32"

    /**
     * The selection asks only for url under growthPlayerSupportUrl, passing both variables
     * straight through as arguments, and needs no fragment definitions.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation GrowthPlayerSupportUrl(\$contextInput: GrowthContextInput, \$input: GrowthPlayerSupportUrlInput!) { growthPlayerSupportUrl(contextInput: \$contextInput, input: \$input) { url } }"

    public const val OPERATION_NAME: String = "GrowthPlayerSupportUrl"
  }
}
