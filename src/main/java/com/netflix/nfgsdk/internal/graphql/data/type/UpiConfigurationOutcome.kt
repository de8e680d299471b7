/*
 * Holds the Apollo descriptor of union UPIConfigurationOutcome, whose members are
 * EntriesByRelationshipFlowDefault and ExistExclusiveSession, spread from an array into varargs.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UpiConfigurationOutcome {
  companion object Ref {
    private val type: UnionType = UnionType("UPIConfigurationOutcome", *arrayOf(
        EntriesByRelationshipFlowDefault.Ref.type(), ExistExclusiveSession.Ref.type()
    ))

    fun type(): UnionType = type
  }
}
