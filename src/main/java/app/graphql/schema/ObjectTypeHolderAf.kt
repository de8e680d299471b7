/*
 * Exposes the ObjectType held by ObjectTypeConstantsBf through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderAf {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsBf.type
}
