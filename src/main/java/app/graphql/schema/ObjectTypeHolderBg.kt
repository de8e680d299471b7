/*
 * Exposes the ObjectType held by ObjectTypeConstantsCg through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBg {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCg.type
}
