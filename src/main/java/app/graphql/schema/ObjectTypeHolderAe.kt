/*
 * Exposes the ObjectType held by ObjectTypeConstantsBe through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderAe {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsBe.type
}
