/*
 * Top-level result of the push-consent revocation mutation, holding one required RevokePushConsent
 * value that alone decides equality and the hash.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

class RevokePushConsentData (
  val revokePushConsent: RevokePushConsent
) : Mutation.Data {
  override fun toString(): String = "Data(revokePushConsent=$revokePushConsent)"

  override fun hashCode(): Int = revokePushConsent.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RevokePushConsentData) return false

    return this.revokePushConsent == other.revokePushConsent
  }
}
