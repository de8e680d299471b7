/*
 * Builds a query selection that fetches videos under the alias globalAssets for the single fixed
 * id 80148069, and asks for one artwork URL per returned video. The artwork argument is a constant
 * map, so every request asks for the same format, size and style. root() returns the shared list.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType
import com.netflix.nfgsdk.internal.graphql.data.type.StringType
import com.netflix.nfgsdk.internal.graphql.data.type.QueryFieldDefinitions as VideoQueryType
import com.netflix.nfgsdk.internal.graphql.data.type.VideoType

object GlobalAssetsSelections {
  private val artworkSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="url",
        type=StringType.type
    ).build())
  }

  /**
   * The nested maps are sent as a literal input object, for example height 96 with CLOSEST
   * matching, WEBP format and LIGHT tone; every key must match the schema's artwork input.
   */
  private val videoSelections: List<CompiledSelection> = buildList {
    add(CompiledField.Builder(
        name="artwork",
        type=ArtworkType.type
    ).arguments(listOf(
        CompiledArgument.Builder(VideoType.artworkArgument).value(mapOf(
            "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
            "format" to "WEBP",
            "dimension" to mapOf(
                "height" to 96,
                "matchStrategy" to "CLOSEST",
                "scaleStrategy" to "DEFAULT"
            ),
            "features" to mapOf(
                "tone" to "LIGHT",
                "forceGenreBranding" to "NETFLIX_GAMES"
            )
        )).build()
    )).selections(artworkSelections).build())
  }

  private val rootSelections: List<CompiledSelection> = buildList {
    // The alias renames the response key to globalAssets, so parsers read that key rather than
    // videos; list() without notNull allows both a null list and null entries.
    add(CompiledField.Builder(
        name="videos",
        type=VideoType.type.list()
    ).alias("globalAssets").arguments(listOf(
        CompiledArgument.Builder(VideoQueryType.videoIds)
            .value(listOf(80148069)).build()
    )).selections(videoSelections).build())
  }

  @JvmStatic
  fun root(): List<CompiledSelection> = rootSelections
}
