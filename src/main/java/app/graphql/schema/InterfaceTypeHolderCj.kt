/*
 * Exposes the InterfaceType held by InterfaceTypeConstantsDj through a getter.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.InterfaceType

public object InterfaceTypeHolderCj {
  public fun getInterfaceType(): InterfaceType = InterfaceTypeConstantsDj.type
}
