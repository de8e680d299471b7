/*
 * The five NGPPlayer fragments' selections (playerFields, presenceFields, friendshipFields,
 * socialEvidenceFields, blockFields, in the order the NgpPlayersSocial and NgpPlayerByHandle
 * documents spread them) under the names the player selections in selections/ read them by.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.BlockFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.b.ProfileIconFragment

/**
 * The first of the five fragments, playerFields.
 */
object PlayerFragmentSelections {
  /**
   * A getter, not a stored value: it reads `ProfileIconFragment.fields` on each access, so nothing
   * here depends on the order in which the objects are initialised.
   */
  val rootSelections: List<CompiledSelection>
    get() = ProfileIconFragment.fields

  /**
   * `selections()` and `root()` both return the same list as `rootSelections`.
   */
  fun selections(): List<CompiledSelection> = rootSelections

  fun root(): List<CompiledSelection> = rootSelections
}

/**
 * The second fragment, presenceFields, under this name.
 */
object CpuMetricsCollectorInitializer {
  val rootSelections: List<CompiledSelection>
    get() = PresenceFragment.selections()

  fun selections(): List<CompiledSelection> = rootSelections
}

/**
 * The third fragment, friendshipFields.
 */
object CompositeMetricsCollectorBuilder {
  val rootSelections: List<CompiledSelection>
    get() = FriendshipSelections.selections()

  fun selections(): List<CompiledSelection> = rootSelections
}

/**
 * The fourth fragment, socialEvidenceFields.
 */
object PlayerDetailFragmentSelections {
  val rootSelections: List<CompiledSelection>
    get() = SocialEvidenceSelections.socialEvidenceSelections

  fun selections(): List<CompiledSelection> = rootSelections
}

/**
 * The fifth fragment, blockFields.
 */
object PlayerExtraFragmentSelections {
  val rootSelections: List<CompiledSelection>
    get() = BlockFragment.fields

  fun selections(): List<CompiledSelection> = rootSelections
}

/**
 * `PlayerFragment` and `PlayerCoreFragmentSelections` are the same object; the additional and
 * supplemental names are the social-evidence and block objects.
 */
typealias PlayerFragment = PlayerFragmentSelections
typealias PlayerCoreFragmentSelections = PlayerFragmentSelections
typealias PlayerAdditionalFragmentSelections = PlayerDetailFragmentSelections
typealias PlayerSupplementalFragmentSelections = PlayerExtraFragmentSelections
