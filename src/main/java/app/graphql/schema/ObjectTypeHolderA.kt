/*
 * Exposes the ObjectType held by ObjectTypeConstantsB through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderA {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsB.type
}
