/*
 * Describes, as Apollo compiled selections, which fields a query response reads: the current
 * platform game with its ids and animated billboard artwork, plus gateway request details. The
 * tree is built bottom-up, with each small list nested under a field of the next through
 * selections(). selections() hands out the finished root list. Nothing here sends a request; the
 * lists are static metadata shared by every caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.EditProfile as CurrentPlatformGameType
import com.netflix.nfgsdk.internal.graphql.data.type.IntType as GameIdType
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions as GameType
import com.netflix.nfgsdk.internal.graphql.data.type.GatewayRequestDetails as GatewayRequestDetailsType
import com.netflix.nfgsdk.internal.graphql.data.type.Image as ImageAssetType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.UnifiedEntityIdType

/**
 * Properties of an object are initialized in declaration order, so each child list must appear
 * above the list that nests it, or the parent would capture null.
 */
object GameSelections {
  /**
   * Both fields are nullable; this list is used only under the aliased artwork field.
   */
  private val urlAndKey: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = StringType.type
    )
    .build(),
    CompiledField.Builder(
      name = "key",
      type = StringType.type
    )
    .build()
  )

  /**
   * gameId and unifiedEntityId are declared non-null, unlike artwork. Artwork is read under the
   * response key heroImageAsset, and its argument is resolved from the operation variable
   * imageParamsForAnimatedGameBillboard at request time.
   */
  private val gameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "gameId",
      type = GameIdType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = UnifiedEntityIdType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "artwork",
      type = ImageAssetType.type
    )
    .alias("heroImageAsset")
    .arguments(listOf(
      CompiledArgument.Builder(GameType.params)
      .value(CompiledVariable("imageParamsForAnimatedGameBillboard"))
      .build()
    ))
    .selections(urlAndKey)
    .build()
  )

  private val gameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "game",
      type = GameType.type
    )
    .selections(gameFields)
    .build()
  )

  /**
   * The non-null __typename carries the concrete type name of the gateway details object alongside
   * its optional requestId.
   */
  private val typenameAndRequestId: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "requestId",
      type = StringType.type
    )
    .build()
  )

  /**
   * Both root fields are declared nullable, so either may come back null independently of the
   * other.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpCurrentPlatformGame",
      type = CurrentPlatformGameType.type
    )
    .selections(gameSelections)
    .build(),
    CompiledField.Builder(
      name = "gatewayRequestDetails",
      type = GatewayRequestDetailsType.type
    )
    .selections(typenameAndRequestId)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = rootSelections
}
