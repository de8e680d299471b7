package achievements3

import app.graphql.schema.EvidenceKind
import com.apollographql.apollo3.api.Fragment

/**
 * fragment socialEvidenceFields on NGPPlayer { socialEvidence { type } }: why a player is
 * suggested to the current player, one entry a reason.
 */
data class SocialEvidenceFields(
  val fields: List<SocialEvidence>,
) : Fragment.Data {
  data class SocialEvidence(
    val type: EvidenceKind,
  ) {
    fun kind(): EvidenceKind = type
  }
}
