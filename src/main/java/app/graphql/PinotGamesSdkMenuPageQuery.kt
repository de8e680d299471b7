/*
 * Describes the query for the games SDK menu page, taking an optional entity count, image
 * parameters for game icons and for the banner, and request options. Unlike
 * LeaderboardMoreEntriesQuery, it hands variable writing to PinotGamesSdkMenuPageQuerySerializer,
 * while replies are parsed by PinotGamesSdkMenuPageQueryAdapter against LeaderboardData and
 * PinotGamesSdkMenuPageSelections. An entity cursor appears in toString, hashCode and equals only
 * as a fixed null, so equality rests on the four constructor values.
 */
package app.graphql

import app.graphql.adapters.PinotGamesSdkMenuPageQueryAdapter
import app.graphql.adapters.PinotGamesSdkMenuPageQuerySerializer
import app.graphql.ngp.PinotGamesSdkMenuPageSelections
import app.graphql.schema.ImageParamsInput
import app.graphql.schema.LeaderboardData
import app.graphql.schema.PinotGamesSdkRequestOptionsInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class PinotGamesSdkMenuPageQuery(
  val firstEntities: Int?,
  val imageParamsForGamesIcon: ImageParamsInput,
  val imageParamsForBanner: ImageParamsInput,
  val pinotGamesSdkRequestOptionsInput: PinotGamesSdkRequestOptionsInput
) : Query<PinotGamesSdkMenuPageData> {
  override fun id(): String = "1207d7b3-49b1-4f0c-b8b3-faba62c29728"

  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "PinotGamesSdkMenuPage"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole query object to the serializer, so which variables are written, and in what
    // order, is decided there rather than in this class.
    PinotGamesSdkMenuPageQuerySerializer.serialize(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<PinotGamesSdkMenuPageData> =
      PinotGamesSdkMenuPageQueryAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = LeaderboardData.type()
      )
      .selections(PinotGamesSdkMenuPageSelections.selections)
      .build()

  /**
   * Prints entityCursor as the literal text null, because the class holds no such property.
   */
  override fun toString(): String = "PinotGamesSdkMenuPageQuery(first_entities=" +
      "$firstEntities, entityCursor=null, " +
      "imageParamsForGamesIcon=$imageParamsForGamesIcon, " +
      "imageParamsForBanner=$imageParamsForBanner, " +
      "pinotGamesSdkRequestOptionsInput=$pinotGamesSdkRequestOptionsInput)"

  /**
   * For firstEntities = 2 the steps give 2, then 62 for the cursor slot, then 62*31 plus the icon
   * hash, and so on; a null firstEntities starts the chain at 0 instead.
   */
  override fun hashCode(): Int {
    var result = firstEntities?.hashCode() ?: 0
    // entityCursor is always null and adds nothing
    result = result * 31
    result = result * 31 + imageParamsForGamesIcon.hashCode()
    result = result * 31 + imageParamsForBanner.hashCode()
    result = result * 31 + pinotGamesSdkRequestOptionsInput.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuPageQuery) return false
    val that: PinotGamesSdkMenuPageQuery = other

    if (this.firstEntities != that.firstEntities) return false
    if (null != null) return false
    if (this.imageParamsForGamesIcon != that.imageParamsForGamesIcon) return false
    if (this.imageParamsForBanner != that.imageParamsForBanner) return false
    if (this.pinotGamesSdkRequestOptionsInput != that.pinotGamesSdkRequestOptionsInput) return false

    return true
  }
}
