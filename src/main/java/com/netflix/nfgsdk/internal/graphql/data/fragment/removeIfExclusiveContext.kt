/*
 * Holds a list of social-evidence entries, each carrying one non-null WebViewGameplayEvent type,
 * as an immutable Apollo fragment data object with value-based equals and hashCode; the list
 * itself is also non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.WebViewGameplayEvent

class removeIfExclusiveContext(
  val socialEvidence: List<SocialEvidence>,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is removeIfExclusiveContext) return false
    if (socialEvidence != other.socialEvidence) return false

    return true
  }

  /**
   * Delegates to the List's hashCode, which depends on element order and each SocialEvidence hash,
   * so the same entries in another order hash and compare differently.
   */
  override fun hashCode(): Int = socialEvidence.hashCode()

  override fun toString(): String = "SocialEvidenceFields(socialEvidence=$socialEvidence)"

  class SocialEvidence(
    val type: WebViewGameplayEvent,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SocialEvidence) return false
      if (type != other.type) return false

      return true
    }

    override fun hashCode(): Int = type.hashCode()

    override fun toString(): String = "SocialEvidence(type=$type)"
  }
}
