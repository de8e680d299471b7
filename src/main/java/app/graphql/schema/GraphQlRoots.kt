package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's Query root type. The operations in app.graphql reach it under several names
 * (type, root, rootType(), companion, LeaderboardData, LeaderboardDataAdapter); all are this one type.
 */
class GraphQlRoots {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()

    val root: ObjectType get() = type

    val companion: Companion get() = this

    val LeaderboardData: ObjectType get() = type

    fun type(): ObjectType = type

    fun rootType(): ObjectType = type
  }

  object LeaderboardDataAdapter {
    val type: ObjectType get() = GraphQlRoots.type

    fun type(): ObjectType = GraphQlRoots.type
  }
}
