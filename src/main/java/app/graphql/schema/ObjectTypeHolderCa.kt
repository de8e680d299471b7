/*
 * Exposes the ObjectType held by ObjectTypeConstantsDa through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderCa {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsDa.type
}
