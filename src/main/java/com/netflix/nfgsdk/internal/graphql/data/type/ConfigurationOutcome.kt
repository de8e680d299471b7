/*
 * Defines the UPIConfigurationOutcome union over the ConfigureSuccess and ConfigureFailure object
 * types. It is built once when the companion initializes, and type(), the type property and the
 * Accessor all return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * Outcome type
 */
class ConfigurationOutcome {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val unionType: UnionType = UnionType(
        "UPIConfigurationOutcome",
        ConfigureSuccess.accessor.type(),
        ConfigureFailure.accessor.type()
    )

    fun type(): com.apollographql.apollo3.api.UnionType = ConfigurationOutcome.unionType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.UnionType = ConfigurationOutcome.type()
  }
}
