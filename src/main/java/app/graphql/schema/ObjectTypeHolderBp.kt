/*
 * Exposes the ObjectType held by ObjectTypeConstantsCp through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBp {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCp.type
}
