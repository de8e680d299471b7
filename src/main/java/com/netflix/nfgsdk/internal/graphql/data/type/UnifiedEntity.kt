/*
 * Describes the UnifiedEntity interface type and a compiled argument definition named params that
 * field selections can refer to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.InterfaceType

public class UnifiedEntity {
  public companion object {
    @JvmField
    public val params: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("params").build()

    public val type: InterfaceType = InterfaceType.Builder("UnifiedEntity").build()
  }
}
