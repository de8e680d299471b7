/*
 * Describes a single artwork selection on a game: the artwork field with its key and url, sized by
 * an argument whose value comes from the operation's variables rather than a literal.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.Artwork
import com.netflix.nfgsdk.internal.graphql.data.type.GameFieldDefinitions as Game
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object ArtworkFragment {

  private val keyUrlFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("key", GraphQLString.type).build(),
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * The argument is bound to the variable imageParamsForGamesIcon, so any operation that includes
   * these selections must declare and supply that variable. The alias equals the field name, so
   * the response key stays artwork.
   */
  @JvmStatic
  val selections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "artwork",
          type = Artwork.type
      ).alias("artwork").arguments(
          listOf(
          CompiledArgument.Builder(
              Game.params
          ).value(
              CompiledVariable(
              name = "imageParamsForGamesIcon"
          )
          ).build()
          )
      ).selections(
          selections = keyUrlFields
      ).build()
  )
}
