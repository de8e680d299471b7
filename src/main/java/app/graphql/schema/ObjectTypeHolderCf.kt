/*
 * Exposes the ObjectType held by ObjectTypeConstantsDf through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderCf {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsDf.type
}
