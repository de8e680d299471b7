/*
 * Declares which banner fields the Apollo runtime reads from a response: an id and text, a
 * nullable list of orientation settings, and a banner object whose artwork is fetched with a fixed
 * argument. Leaf lists are declared first and composed upward, with orientationFields and
 * artworkFields feeding fields, which selections exposes. Moving a nested list below the list that
 * uses it would leave it null during object initialisation.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.VideoType as Banner
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import com.netflix.nfgsdk.internal.graphql.data.type.PinotOrientationMetadata as OrientationMetadata

object BannerSelections {
  /**
   * Both entries are non-null, so every orientationMetadata element present in a response must
   * carry them.
   */
  private val orientationFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "orientation",
          type = Orientation.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "showGradient",
          type = GraphQLBoolean.type.notNull()
      ).build(),
  )

  private val urlFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The artwork argument is a literal input object, not a variable, so every request using these
   * selections asks for the same type, format, height 96 and tone. Changing the image means
   * editing this map, and its keys must match the input fields of Banner.artworkArgument.
   */
  private val artworkFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "artwork",
          type = Artwork.type
      ).arguments(
          arguments = listOf(
              CompiledArgument.Builder(
                  Banner.artworkArgument
              ).value(
                  value = mapOf(
                      "artworkType" to "NETFLIX_ORIGINAL_CROPPED",
                      "format" to "WEBP",
                      "dimension" to mapOf(
                          "height" to 96,
                          "matchStrategy" to "CLOSEST",
                          "scaleStrategy" to "DEFAULT",
                      ),
                      "features" to mapOf(
                          "tone" to "LIGHT",
                          "forceGenreBranding" to "N_GAMES"
                      )
                  )
              ).build()
          )
      ).selections(
          selections = urlFields
      ).build()
  )

  /**
   * OrientationMetadata.type.list() is [OrientationMetadata], so the list and its elements may
   * both be null, unlike the non-null id.
   */
  private val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "headline",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "subHeadline",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "orientationMetadata",
          type = OrientationMetadata.type.list()
      ).selections(
          selections = orientationFields
      ).build(),
      CompiledField.Builder(
          name = "banner",
          type = Banner.type
      ).selections(
          selections = artworkFields
      ).build(),
  )

  @JvmStatic
  val selections: List<CompiledSelection>
    get() = fields
}
