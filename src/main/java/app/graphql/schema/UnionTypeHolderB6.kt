/*
 * Exposes the UnionType held by UnionTypeConstantsC6 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.UnionType

public object UnionTypeHolderB6 {
  public fun getUnionType(): UnionType = UnionTypeConstantsC6.type
}
