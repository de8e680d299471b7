/*
 * Exposes the ObjectType held by ObjectTypeConstantsCk through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBk {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCk.type
}
