/*
 * Holds the Apollo descriptor of union UPIConfigurationOutcome, whose members are
 * UPIConfiguration and FeatureUnavailable, spread from an array into varargs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UpiConfigurationOutcome {
  companion object Ref {
    private val type: UnionType = UnionType("UPIConfigurationOutcome", *arrayOf(
        UPIConfiguration.type, FeatureUnavailable.type
    ))

    fun type(): UnionType = type
  }
}
