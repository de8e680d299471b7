/*
 * Holds the NGPLeaderboard schema object and argument definitions named first, last, before, after
 * and maxEntries. Each definition is built once, from its name only, and shared through the
 * companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 *  Schema type of a leaderboard and the arguments of its fields.
 */
class DiscreteEventTracked {
  companion object {
    val firstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    /**
     * Has the same argument name, first, as firstArgument, but it is a separate object.
     */
    val otherFirstArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    val lastArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("last").build()

    val beforeArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()

    val afterArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    val maxEntriesArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("maxEntries").build()

    /** The same arguments under the field-qualified names that the leaderboard selections use. */
    val topEntriesMaxEntries: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("maxEntries").build()

    val playerCentricEntriesMaxEntries: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("maxEntries").build()

    val moreEntriesFirst: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()

    val moreEntriesAfter: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build()

    /**
     * Built from the name alone, so no interfaces or keys are attached to it here.
     */
    val type: ObjectType = ObjectType.Builder("NGPLeaderboard").build()
  }
}
