/*
 * Exposes the ObjectType held by ObjectTypeConstantsCn through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBn {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCn.type
}
