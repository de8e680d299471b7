/*
 * The ConsentInput input object: one consent, by its key, and whether the player accepted it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

data class ConsentInput(
  val consentKey: String,
  val accepted: Boolean
) {
  fun consentKey(): String = consentKey

  fun accepted(): Boolean = accepted
}
