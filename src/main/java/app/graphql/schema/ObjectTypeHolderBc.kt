/*
 * Exposes the ObjectType held by ObjectTypeConstantsCc through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBc {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCc.type
}
