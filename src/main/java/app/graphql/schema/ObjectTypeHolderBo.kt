/*
 * Exposes the ObjectType held by ObjectTypeConstantsCo through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBo {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCo.type
}
