/*
 * Describes the mutation that makes a shareable deep link (ngpLinks_generateLink), for the Apollo
 * runtime. Its one variable is the link's input (ApiStart holds the schema's
 * NGPLinks_GenerateLinkInput: the payload the link carries). The outcome is a union read by
 * __typename: the success with the generated link's URL, the payload-size error or the generic
 * link error, each error with the server's developer message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GenerateLinkMutationAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.GenerateLinkSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ApiStart
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

public data class GenerateLinkMutation(
  public val input: ApiStart,
) : Mutation<GenerateLinkMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GenerateLinkMutationAdapters.Variables.serialize(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = GenerateLinkMutationAdapters.Data.obj()

  public override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = MutationType.type).selections(GenerateLinkSelections.generateLinkSelections).build()

  public data class Data(
    public val generateLink: GenerateLink?,
  ) : Mutation.Data

  /** Only the branch whose type equals __typename is filled; the others stay null. */
  public data class GenerateLink(
    public val __typename: String,
    public val onSuccess: OnSuccess?,
    public val onPayloadLimitExceeded: OnPayloadLimitExceeded?,
    public val onError: OnError?,
  )

  public data class OnSuccess(
    public val link: Link,
  )

  public data class Link(
    public val url: String,
  )

  /** message is the error's developerMessage. */
  public data class OnPayloadLimitExceeded(
    public val message: String?,
  )

  /** message is the error's developerMessage. */
  public data class OnError(
    public val message: String?,
  )

  public companion object {
    public const val OPERATION_ID: String = "ecacd9a652ed90baff3b495e55dc792aee0a509a170154c34f4cc1ff9844643c"

    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpLinksGenerateLink(${'$'}input: NGPLinks_GenerateLinkInput!) { ngpLinks_generateLink(input: ${'$'}input) { __typename ... on NGPLinks_GenerateLinkSuccess { link { url } } ... on NGPLinks_PayloadSizeLimitExceededError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }"

    public const val OPERATION_NAME: String = "NgpLinksGenerateLink"
  }
}
