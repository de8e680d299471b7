/*
 * Exposes the UnionType held by UnionTypeConstantsA through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderA {
  public fun getUnionType(): UnionType = UnionTypeConstantsA.type
}
