/*
 * Exposes the ObjectType held by ObjectTypeConstantsCr through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBr {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCr.type
}
