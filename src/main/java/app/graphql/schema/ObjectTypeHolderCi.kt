/*
 * Exposes the ObjectType held by ObjectTypeConstantsDi through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderCi {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsDi.type
}
