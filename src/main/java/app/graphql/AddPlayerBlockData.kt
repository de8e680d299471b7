/*
 * Wraps the single ngpPlayerPrivacy_addPlayerBlock result as Apollo mutation data, printed by
 * toString under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class AddPlayerBlockData(
  val ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacyAddPlayerBlock,
) : Mutation.Data {
  override fun toString(): String = "Data(ngpPlayerPrivacy_addPlayerBlock=$ngpPlayerPrivacy_addPlayerBlock)"
}
