/*
 * Exposes the ObjectType held by ObjectTypeConstantsCl through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBl {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCl.type
}
