/*
 * Exposes the InterfaceType held by InterfaceTypeConstantsBj through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeHolderAj {
  public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsBj.type
}
