/*
 * Wraps the LoginAccount of a successful login, and delegates equality and hashing to that
 * account.
 */
package app.graphql

class LoginSuccess(
    val account: LoginAccount,
) {
    override fun hashCode(): Int = account.hashCode()
    override fun toString(): String = "OnLoginSuccess(account=$account)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginSuccess) return false
        return account == other.account
    }
}
