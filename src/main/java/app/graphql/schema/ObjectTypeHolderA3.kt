/*
 * Exposes the ObjectType held by ObjectTypeConstantsB3 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderA3 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsB3.type
}
