/*
 * Exposes the UnionType held by UnionTypeConstantsD9 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderC9 {
  public fun getUnionType(): UnionType = UnionTypeConstantsD9.type
}
