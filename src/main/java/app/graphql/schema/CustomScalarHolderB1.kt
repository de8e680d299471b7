/*
 * Exposes the CustomScalarType held by CustomScalarConstantsC1 through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

public object CustomScalarHolderB1 {
  public fun getCustomScalarType(): CustomScalarType = CustomScalarConstantsC1.type
}
