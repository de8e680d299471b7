/*
 * Exposes the ObjectType held by ObjectTypeConstantsBu through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderAu {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsBu.type
}
