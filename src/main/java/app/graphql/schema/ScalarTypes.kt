/*
 * Declares the built-in String, Int and Boolean scalars as custom scalar types. Each pairs a
 * GraphQL name with the Kotlin class name it maps to.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in GraphQL scalars, for the selections in app.graphql.ngp.
 */
class GraphQLString {
  companion object {
    /**
     * Used as the type of the string fields and of __typename in the WebSocket-token selections.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
