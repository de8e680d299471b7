/*
 * Exposes the ObjectType held by ObjectTypeConstantsBi through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderAi {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsBi.type
}
