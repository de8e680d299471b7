/*
 * Describes the shape of a query that fetches the games SDK home page and, under the alias
 * `globalAssets`, a fixed list of videos with one artwork each. The page is read through a
 * fragment whose possible types cover many concrete page types, with its fields taken from the
 * shared `PinotSectionListPageSelections`. The artwork argument is a constant object built here,
 * while page options come from the `options` variable. Lists are declared before their users
 * because object properties initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PinotSectionListPageSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.PinotPage
import com.netflix.nfgsdk.internal.graphql.data.type.Query
import com.netflix.nfgsdk.internal.graphql.data.type.Video

/** Compiled selections for the games SDK home page and its global assets. */
object PinotSectionSelections {
  /**
   * The fragment applies when the page's `__typename` is any name in `possibleTypes`; a page type
   * missing from this list is read with only its type name and no section fields.
   */
  private val pinotSectionListPageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PinotSectionListPage",
      possibleTypes = listOf(
        "AB71816_PinotDefaultDetailsPage",
        "CREX_PinotConversationalQuerySearchPage",
        "PinotDefaultBrowsePage",
        "PinotDefaultEntitySearchPage",
        "PinotDefaultGamesSdkHomePage",
        "PinotDefaultGamesSdkPage",
        "PinotDefaultHomePage",
        "PinotDefaultKidsHubHomePage",
        "PinotDefaultMobileFeedsPage",
        "PinotDefaultPostPlayPage",
        "PinotDefaultPreQuerySearchPage",
        "PinotDefaultQuerySearchPage",
        "PinotDetDefaultPreAppPage",
        "PinotMessagingDefaultPage",
        "PinotPausedPlaybackAdPage"
      )
    )
      .selections(PinotSectionListPageSelections.selections)
      .build()
  )

  private val urlSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The artwork argument is a literal map sent as-is, asking for a WEBP crop whose height is
   * closest to 96; changing any key changes the request itself, since no variable feeds it.
   */
  private val artworkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unifiedEntityId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "artwork",
      type = Artwork.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Video.artworkArgument)
            .value(
              mapOf(
                "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
                "format" to "WEBP",
                "dimension" to mapOf(
                  "height" to 96,
                  "matchStrategy" to "CLOSEST",
                  "scaleStrategy" to "DEFAULT",
                ),
                "features" to mapOf(
                  "tone" to "LIGHT",
                  "forceGenreBranding" to "NETFLIX_GAMES",
                ),
              )
            )
            .build()
        )
      )
      .selections(urlSelections)
      .build()
  )

  /**
   * Two root fields go in one request: the page, and the `videos` list whose ids are a constant,
   * so the caller never supplies them and the response key is `globalAssets` rather than `videos`.
   */
  private val pinotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pinotGamesSdkHomePage",
      type = PinotPage.type
    )
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.pinotGamesSdkHomePageArgument)
            .value(CompiledVariable("options"))
            .build()
        )
      )
      .selections(pinotSectionListPageSelections)
      .build(),
    CompiledField.Builder(
      name = "videos",
      type = Video.type.list()
    )
      .alias("globalAssets")
      .arguments(
        listOf(
          CompiledArgument.Builder(Query.videosArgument)
            .value(listOf(80148069))
            .build()
        )
      )
      .selections(artworkSelections)
      .build()
  )

  /**
   * Returns both root fields in the order they were declared.
   */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = pinotSelections
}
