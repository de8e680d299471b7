/*
 * Exposes the ObjectType held by ObjectTypeConstantsB7 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderA7 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsB7.type
}
