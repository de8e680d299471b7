package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

/**
 * The schema's Mutation root type. The mutations in app.graphql reach it as type, type(), root and
 * companion.type().
 */
class AcceptInvitationRoot {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()

    val root: ObjectType get() = type

    val companion: Companion get() = this

    fun type(): ObjectType = type
  }
}
