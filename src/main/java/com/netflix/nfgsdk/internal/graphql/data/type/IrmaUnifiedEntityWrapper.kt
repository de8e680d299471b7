/*
 * Holds the Apollo descriptor for the IrmaUnifiedEntityWrapper interface type, built with no extra
 * options.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class IrmaUnifiedEntityWrapper {
  public companion object {
    @get:JvmName("typeProperty")
    public val type: InterfaceType = InterfaceType.Builder("IrmaUnifiedEntityWrapper").build()

    public fun type(): InterfaceType = type

    public fun getType(): InterfaceType = type
  }
}
