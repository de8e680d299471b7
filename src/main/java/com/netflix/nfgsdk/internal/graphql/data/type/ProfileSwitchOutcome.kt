/*
 * Builds the NGPProfileSwitchOutcome union from three members, in this order: ProfileSwitchResult,
 * Profile and ProfileSwitchFailure. It is created once in the companion, and type(), the type
 * property and the Accessor all return that instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * Outcome type for the profile switch
 */
class ProfileSwitchOutcome {
  companion object {
    val type get() = type()
    val accessor: Accessor = Accessor()

    private val unionType: UnionType = UnionType(
        "NGPProfileSwitchOutcome",
        ProfileSwitchResult.accessor.type(),
        Profile.accessor.type(),
        ProfileSwitchFailure.accessor.type()
    )

    fun type(): com.apollographql.apollo3.api.UnionType = ProfileSwitchOutcome.unionType
  }

  class Accessor {
    fun type(): com.apollographql.apollo3.api.UnionType = ProfileSwitchOutcome.type()
  }
}
