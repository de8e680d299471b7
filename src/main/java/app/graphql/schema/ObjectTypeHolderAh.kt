/*
 * Exposes the ObjectType held by ObjectTypeConstantsBh through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderAh {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsBh.type
}
