/*
 * Describes the query that reads what a shared deep link carries (ngpLinks_getLinkContext), for
 * the Apollo runtime. Its one variable is the link's URL. The outcome is a union read by
 * __typename: the success with the link's payload and the player who shared it, the link-not-found
 * error or the generic link error, each error with the server's developer message. The parts are
 * read through accessor functions, the form LinkContextFetcher calls.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GetLinkContextQueryAdapters
import com.netflix.nfgsdk.internal.graphql.data.selections.GetLinkContextSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public data class GetLinkContextQuery(
  public val url: String,
) : Query<GetLinkContextQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GetLinkContextQueryAdapters.Variables.serialize(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = GetLinkContextQueryAdapters.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type)
      .selections(GetLinkContextSelections.selections()).build()

  public class Data(private val linkContext: LinkContext?) : Query.Data {
    public fun linkContext(): LinkContext? = linkContext
  }

  /** Only the branch whose type equals the typename is filled; the others stay null. */
  public class LinkContext(
    private val typename: String,
    private val onSuccess: OnSuccess?,
    private val onInvalidLinkError: OnInvalidLinkError?,
    private val onGenericLinkError: OnGenericLinkError?,
  ) {
    public fun typename(): String = typename

    public fun onSuccess(): OnSuccess? = onSuccess

    public fun onInvalidLinkError(): OnInvalidLinkError? = onInvalidLinkError

    public fun onGenericLinkError(): OnGenericLinkError? = onGenericLinkError
  }

  /** The found link. */
  public class OnSuccess(private val context: Link) {
    public fun context(): Link = context
  }

  /** encodedContext is the link's Base64 payload; profile the player who shared it. */
  public class Link(private val encodedContext: String?, private val profile: Player?) {
    public fun encodedContext(): String? = encodedContext

    public fun profile(): Player? = profile
  }

  public class Player(private val profileFields: PlayerFields?) {
    public fun profileFields(): PlayerFields? = profileFields
  }

  /** The publicUser fragment: the player's id and public identity. */
  public class PlayerFields(private val accountId: String, private val details: PublicIdentity?) {
    public fun accountId(): String = accountId

    public fun details(): PublicIdentity? = details
  }

  public class PublicIdentity(private val identity: Handle?) {
    public fun identity(): Handle? = identity
  }

  /** id is the full handle. */
  public class Handle(private val id: String?) {
    public fun id(): String? = id
  }

  /** message is the error's developerMessage. */
  public class OnInvalidLinkError(private val message: String?) {
    public fun message(): String? = message
  }

  /** message is the error's developerMessage. */
  public class OnGenericLinkError(private val message: String?) {
    public fun message(): String? = message
  }

  public companion object {
    public const val OPERATION_ID: String = "1ed844dfe955dda7b5f80e2f13cdfe6c2f1bfd27ff7258988558d63007be1d55"

    public val OPERATION_DOCUMENT: String
      get() = "query NgpLinksGetLinkContext(${'$'}url: String!) { ngpLinks_getLinkContext(url: ${'$'}url) { __typename ... on NGPLinks_GetLinkContextSuccess { link { player { __typename ...publicUser } payload } } ... on NGPLinks_LinkNotFoundError { developerMessage } ... on NGPLinks_LinkError { developerMessage } } }  fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }"

    public const val OPERATION_NAME: String = "NgpLinksGetLinkContext"
  }
}
