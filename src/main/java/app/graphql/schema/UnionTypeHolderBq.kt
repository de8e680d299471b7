/*
 * Exposes the UnionType held by UnionTypeConstantsCq through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderBq {
  public fun getUnionType(): UnionType = UnionTypeConstantsCq.type
}
