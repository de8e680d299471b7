/*
 * Exposes the ObjectType held by ObjectTypeConstantsD7 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderC7 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsD7.type
}
