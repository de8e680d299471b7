/*
 * Describes the game detail page query for one game id plus four image parameter inputs: icon,
 * billboard background, landscape billboard background and trailer still image. A GraphQL client
 * reads id() and name() to identify it, rootField() for the selection tree under data, adapter()
 * to parse the reply, and serializeVariables() to write the five variables. Two queries compare
 * and hash equal only when all five fields match.
 */
package app.graphql

import app.graphql.adapters.PinotGameDetailPageDataAdapter
import app.graphql.adapters.PinotGameDetailPageVariablesAdapter
import app.graphql.ngp.PinotGameDetailPageSelections
import app.graphql.schema.GraphQlRoots
import app.graphql.schema.ImageParamsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

class PinotGameDetailPageQuery(
 val gameId: Int,
 val imageParamsForGamesIcon: ImageParamsInput,
 val imageParamsForGamesBillboardBackground: ImageParamsInput,
 val imageParamsForLandscapeGamesBillboardBackground: ImageParamsInput,
 val imageParamsForGamesTrailerStillImage: ImageParamsInput,
) : Query<Query.Data> {
 override fun id(): String =
  "8e1cadd8-85b1-460b-aaeb-a545f67afb5e"

 override fun name(): String =
  "pinotGameDetailPage"

 override fun document(): String =
  error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

 override fun rootField(): CompiledField =
  CompiledField.Builder(
   name = "data",
   type = GraphQlRoots.LeaderboardDataAdapter.type
  ).selections(PinotGameDetailPageSelections.root).build()

 override fun adapter(): Adapter<Query.Data> = PinotGameDetailPageDataAdapter.obj()

 @Throws(IOException::class)
 override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  // Delegates all five variables to the variables adapter, which receives this whole query and
  // writes whatever names and order it defines.
  PinotGameDetailPageVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
 }

 override fun hashCode(): Int {
  // Starts from gameId's hash and folds in each image input in declaration order with multiplier
  // 31, so equal queries hash alike. Every field is non-null, so no null checks are needed.
  var result = gameId.hashCode()
  result = 31 * result + imageParamsForGamesIcon.hashCode()
  result = 31 * result + imageParamsForGamesBillboardBackground.hashCode()
  result = 31 * result + imageParamsForLandscapeGamesBillboardBackground.hashCode()
  result = 31 * result + imageParamsForGamesTrailerStillImage.hashCode()
  return result
 }

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is PinotGameDetailPageQuery) return false
  if (gameId != other.gameId) return false
  if (imageParamsForGamesIcon != other.imageParamsForGamesIcon) return false
  if (imageParamsForGamesBillboardBackground != other.imageParamsForGamesBillboardBackground)
   return false
  if (imageParamsForLandscapeGamesBillboardBackground != other.imageParamsForLandscapeGamesBillboardBackground)
   return false
  if (imageParamsForGamesTrailerStillImage != other.imageParamsForGamesTrailerStillImage) return false
  return true
 }

 override fun toString(): String =
  "PinotGameDetailPageQuery(gameId=$gameId, " +
   "imageParamsForGamesIcon=$imageParamsForGamesIcon, " +
   "imageParamsForGamesBillboardBackground=$imageParamsForGamesBillboardBackground, " +
   "imageParamsForLandscapeGamesBillboardBackground=$imageParamsForLandscapeGamesBillboardBackground, " +
   "imageParamsForGamesTrailerStillImage=$imageParamsForGamesTrailerStillImage)"
}
