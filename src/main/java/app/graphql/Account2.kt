/*
 * Pairs a response object's __typename with the account fields selected for it.
 */
package app.graphql

import achievements3.AccountFields

data class Account2(
  val __typename: String,
  val accountFields: AccountFields,
) {
    override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
}
