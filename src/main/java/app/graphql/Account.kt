/*
 * Holds a typename tag together with an AccountFields fragment and compares by value. Two
 * instances are equal only when both the typename and the fragment are equal, and the hash
 * combines the two.
 */
package app.graphql

import achievements3.AccountFields

class Account(
  val __typename: String,
  val accountFields: AccountFields
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Account) return false

    if (__typename != other.__typename) return false
    if (accountFields != other.accountFields) return false

    return true
  }

  override fun hashCode(): Int {
    var _hash = __typename.hashCode()
    _hash = 31 * _hash + accountFields.hashCode()
    return _hash
  }

  override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
}
