/*
 * Describes, as Apollo compiled selections, the field tree the current-platform-game query
 * requests, with each field's GraphQL type and nullability. The lists are built leaf-first because
 * an object's property initializers run in declaration order, and a parent list built before its
 * children would capture null.
 */
package app.graphql.ngp

import app.graphql.schema.GraphQLBoolean
import app.graphql.schema.GraphQLInt
import app.graphql.schema.GraphQLString
import app.graphql.schema.ReleaseStatus
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * The selection set of the NgpCurrentPlatformGame query:
 * ngpCurrentPlatformGame { ngpReleaseStatus ngpGameSunset { ngpSunsetDate ngpDisplaySunsetWarning }
 * game { gameId title } }
 */
object CurrentPlatformGameSelections {
  /**
   * ngpSunsetDate is the DateTime custom scalar, mapped to kotlin.Any rather than to a date type.
   */
  private val ngpGameSunset: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpSunsetDate", CustomScalarType("DateTime", "kotlin.Any")).build(),
    CompiledField.Builder("ngpDisplaySunsetWarning", GraphQLBoolean.type).build()
  )

  /**
   * gameId is the only non-null field anywhere in this query's selections.
   */
  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder("gameId", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build()
  )

  private val ngpCurrentPlatformGame: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpReleaseStatus", ReleaseStatus.type).build(),
    CompiledField.Builder("ngpGameSunset", ObjectType.Builder("NGPGameSunset").build())
      .selections(ngpGameSunset).build(),
    CompiledField.Builder("game", ObjectType.Builder("Game").build()).selections(game).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpCurrentPlatformGame", ObjectType.Builder("NGPPlatformGame").build())
      .selections(ngpCurrentPlatformGame).build()
  )
}
