/*
 * Wraps the non-null push-consent registration result of a mutation as Mutation.Data, so equality
 * and hashing simply follow that field and need no null handling.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

class RegisterPushConsentData(
 val registerPushConsent: RegisterPushConsent,
) : Mutation.Data {
 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  if (other !is RegisterPushConsentData) return false
  if (registerPushConsent != other.registerPushConsent) return false

  return true
 }

 override fun hashCode(): Int {
  return registerPushConsent.hashCode()
 }

 override fun toString(): String {
  return "Data(registerPushConsent=$registerPushConsent)"
 }
}
