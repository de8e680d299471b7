/*
 * Exposes the ObjectType held by ObjectTypeConstantsD through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderC {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsD.type
}
