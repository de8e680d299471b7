/*
 * Exposes the ObjectType held by ObjectTypeConstantsD4 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderC4 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsD4.type
}
