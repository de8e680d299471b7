/*
 * Exposes the ObjectType held by ObjectTypeConstantsBd through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

public object ObjectTypeHolderAd {
  public fun getObjectType(): ObjectType = ObjectTypeConstantsBd.type
}
