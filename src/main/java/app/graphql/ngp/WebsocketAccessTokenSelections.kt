/*
 * Declares, leaves first, the compiled selections of the WebSocket-access-token mutation. root
 * passes the mslMasterTokenCbor variable as the field's argument. It asks for __typename plus one
 * inline fragment per member of the result union, so a response carries either the token and nonce
 * or a failure reason. Each list is declared before the list that nests it, because object
 * properties initialise top to bottom.
 */
package app.graphql.ngp

import app.graphql.schema.CreateGamingWebSocketAccessTokenFailureReason
import app.graphql.schema.GraphQLString
import app.graphql.schema.NgpCreateGamingWebSocketAccessTokenResult
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/**
 * The selection set of the WebsocketAccessToken mutation:
 * ngpCreateGamingWebSocketAccessToken(mslMasterTokenCbor) { __typename
 * ... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 }
 * ... on NGPCreateGamingWebSocketAccessTokenFailure { reason } }
 */
object WebsocketAccessTokenSelections {
  /**
   * Both success fields are non-null strings, and they are read only inside the success fragment.
   */
  private val onSuccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("gamingWebSocketAccessToken", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("nonceB64", GraphQLString.type.notNull()).build()
  )

  /**
   * reason takes the enum's schema type, so its values are limited to the three names listed
   * there.
   */
  private val onFailure: List<CompiledSelection> = listOf(
    CompiledField.Builder("reason", CreateGamingWebSocketAccessTokenFailureReason.type.notNull()).build()
  )

  /**
   * __typename comes first and is non-null because it tells a reader which of the two fragments
   * applies. Each fragment's type condition and its possible-types list name the same single
   * object type.
   */
  private val result: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenSuccess",
        listOf("NGPCreateGamingWebSocketAccessTokenSuccess")).selections(onSuccess).build(),
    CompiledFragment.Builder("NGPCreateGamingWebSocketAccessTokenFailure",
        listOf("NGPCreateGamingWebSocketAccessTokenFailure")).selections(onFailure).build()
  )

  /**
   * The argument points to a variable of the same name, so any operation using these selections
   * must supply mslMasterTokenCbor. The result field itself is non-null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpCreateGamingWebSocketAccessToken", NgpCreateGamingWebSocketAccessTokenResult.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("mslMasterTokenCbor", CompiledVariable("mslMasterTokenCbor")).build()))
      .selections(result)
      .build()
  )
}
