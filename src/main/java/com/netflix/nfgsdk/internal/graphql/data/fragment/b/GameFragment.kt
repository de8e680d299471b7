/*
 * Describes the detail fields fetched for a game: synopsis, metadata, tagline, developer,
 * features, two differently sized artwork lists and a list of similar games. Small private lists
 * hold the sub-selections of object-typed fields and are attached to the top-level selections
 * through the field builders. Most arguments are literal values fixed when this object
 * initialises. The one variable enters through ArtworkFragment under similarGames, so operations
 * using these selections must define imageParamsForGamesIcon.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.ContextualSynopsis
import com.netflix.nfgsdk.internal.graphql.data.type.Developer
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions as Game
import com.netflix.nfgsdk.internal.graphql.data.type.GameFeatures
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.TaglineMessage

object GameFragment {

  /**
   * Selected under contextualSynopsis; both text and evidenceKey are nullable.
   */
  private val textFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("text", GraphQLString.type).build(),
      CompiledField.Builder("evidenceKey", GraphQLString.type).build()
  )

  private val taglineFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("tagline", GraphQLString.type).build()
  )

  private val nameFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("name", GraphQLString.type).build()
  )

  /**
   * modes is typed [String!], so the list itself may be null but no entry in it may be. The player
   * counts and the other two fields are all nullable.
   */
  private val featureFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("modes",
      GraphQLString.type.notNull().list()).build(),
      CompiledField.Builder(
      "maximumPlayers", GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      "minimumPlayers", GraphQLInt.type
  ).build(),
      CompiledField.Builder(
      "requiresConnectivity", GraphQLString.type
  ).build(),
      CompiledField.Builder(
      "hasControllerSupport", GraphQLString.type
  ).build()
  )

  /**
   * horizontalFields and verticalFields hold identical content but are kept as separate lists, one
   * for each aliased artworks field.
   */
  private val horizontalFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("key", GraphQLString.type).build(),
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  private val verticalFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("key", GraphQLString.type).build(),
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * Per similar game: __typename plus two fragments that both have type condition Game. Every
   * similar game therefore gets the combined fields of GameSummaryFragment and ArtworkFragment's
   * aliased artwork field.
   */
  private val synopsisSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
      GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
      ).selections(
          selections = GameSummaryFragment
              .selections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Game",
          possibleTypes = listOf("Game")
      ).selections(
          selections = ArtworkFragment.selections
      ).build()
  )

  /**
   * artworks appears twice with different arguments, which GraphQL allows only under distinct
   * response names, hence the horizontalArtworks and verticalArtworks aliases. Their argument
   * objects differ only in artworkType and width, 450 versus 608. Both use format WEBP, formats
   * WEBP and JPG, matchStrategy CLOSEST and scaleStrategy DEFAULT. contextualSynopsis and
   * taglineMessage likewise take fixed input objects rather than variables. The artworks lists are
   * typed [Artwork!], while similarGames is [Game], whose entries may be null.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "contextualSynopsis",
          type = ContextualSynopsis
              .type
      ).arguments(
          listOf(
          CompiledArgument.Builder(
              Game
                  .contextualSynopsisArgument
          ).value(
              mapOf(
              "textEvidenceUiContext" to "ODP"
          )
          ).build()
          )
      ).selections(
          selections = textFields
      ).build(),
      CompiledField.Builder(
      "orientation", Orientation.type
  ).build(),
      CompiledField.Builder(
      "deviceCompatibility", GraphQLString.type
  ).build(),
      CompiledField.Builder("supportedLanguages",
      GraphQLString.type.notNull().list()).build(),
      CompiledField.Builder(
      "version", GraphQLString.type
  ).build(),
      CompiledField.Builder(
      "releaseYear", GraphQLInt.type
  ).build(),
      CompiledField.Builder(
          name = "taglineMessage",
          type = TaglineMessage
              .type
      ).arguments(
          listOf(
          CompiledArgument.Builder(
              Game
                  .taglineMessageArgument
          ).value(
              mapOf(
              "typedUiContext" to "ODP"
          )
          ).build()
          )
      ).selections(
          selections = taglineFields
      ).build(),
      CompiledField.Builder(
          name = "developer",
          type = Developer.type
      ).selections(
          selections = nameFields
      ).build(),
      CompiledField.Builder(
          name = "features",
          type = GameFeatures
              .type
      ).selections(
          selections = featureFields
      ).build(),
      CompiledField.Builder(
          name = "artworks",
          type = Artwork
              .type.notNull().list()
      ).alias("horizontalArtworks").arguments(
          listOf(
          CompiledArgument.Builder(
              Game
                  .artworksArgument
          ).value(
              mapOf(
              "artworkType" to "GAME_ART_HORIZONTAL",
              "format" to "WEBP",
              "formats" to listOf("WEBP", "JPG"),
              "dimension" to mapOf(
                  "width" to 450,
                  "matchStrategy" to "CLOSEST",
                  "scaleStrategy" to "DEFAULT"
              )
          )
          ).build()
          )
      ).selections(
          selections = horizontalFields
      ).build(),
      CompiledField.Builder(
          name = "artworks",
          type = Artwork
              .type.notNull().list()
      ).alias("verticalArtworks").arguments(
          listOf(
          CompiledArgument.Builder(
              Game
                  .artworksArgument
          ).value(
              mapOf(
              "artworkType" to "GAME_ART_VERTICAL",
              "format" to "WEBP",
              "formats" to listOf("WEBP", "JPG"),
              "dimension" to mapOf(
                  "width" to 608,
                  "matchStrategy" to "CLOSEST",
                  "scaleStrategy" to "DEFAULT"
              )
          )
          ).build()
          )
      ).selections(
          selections = verticalFields
      ).build(),
      CompiledField.Builder(
          name = "similarGames",
          type = Game
              .type.list()
      ).selections(
          selections = synopsisSelections
      ).build()
  )
}
