/*
 * Exposes the ObjectType held by ObjectTypeConstantsCs through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderBs {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsCs.type
}
