/*
 * Exposes the InterfaceType held by InterfaceTypeConstantsCv through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeHolderBv {
  public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsCv.type
}
