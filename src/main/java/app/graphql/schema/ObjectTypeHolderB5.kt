/*
 * Exposes the ObjectType held by ObjectTypeConstantsC5 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderB5 {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsC5.type
}
