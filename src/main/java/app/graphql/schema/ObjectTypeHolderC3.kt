/*
 * Exposes the ObjectType held by ObjectTypeConstantsD3 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderC3 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsD3.type
}
