/*
 * Exposes the CustomScalarType held by CustomScalarConstantsC2 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

public object CustomScalarHolderB2 {
  public fun getCustomScalarType(): CustomScalarType = CustomScalarConstantsC2.type
}
