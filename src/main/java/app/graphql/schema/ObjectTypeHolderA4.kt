/*
 * Exposes the ObjectType held by ObjectTypeConstantsB4 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderA4 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsB4.type
}
