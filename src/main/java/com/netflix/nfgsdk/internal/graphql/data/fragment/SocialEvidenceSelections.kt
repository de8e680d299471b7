/*
 * Selects the socialEvidence field, a required list whose entries are each required, and from each
 * entry only its required type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceKind
import com.netflix.nfgsdk.internal.graphql.data.type.SocialEvidenceType

/**
 * Selections for SocialEvidence
 */
object SocialEvidenceSelections {
  private val typeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", SocialEvidenceKind.type.notNull()).build()
  )

  /**
   * The notNull, list, notNull chain means neither the list nor any element may be null, though an
   * empty list is still allowed.
   */
  @JvmStatic
  val socialEvidenceSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("socialEvidence", SocialEvidenceType.type.notNull().list().notNull()).selections(typeSelections).build()
  )
}
