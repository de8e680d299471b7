/*
 * Pairs a __typename string with an AccountFields value and gives the pair value equality, so two
 * instances match only when both parts are equal.
 */
package app.graphql

import achievements3.AccountFields

class Account3(
    val __typename: String,
    val accountFields: AccountFields,
) {
    /**
     * Mixes the same two values that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + accountFields.hashCode()
        return result
    }

    override fun toString(): String = "Account(__typename=${__typename}, accountFields=$accountFields)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Account3) return false
        return __typename == other.__typename && accountFields == other.accountFields
    }
}
