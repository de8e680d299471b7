/*
 * Exposes the ObjectType held by ObjectTypeConstantsC8 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderB8 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsC8.type
}
