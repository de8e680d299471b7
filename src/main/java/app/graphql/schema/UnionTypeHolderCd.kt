/*
 * Exposes the UnionType held by UnionTypeConstantsDd through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderCd {
  public fun getUnionType(): UnionType = UnionTypeConstantsDd.type
}
