/*
 * Holds an access-denied result, an action plus an optional localized string, with equality and
 * hashing over both values.
 */
package app.graphql

import app.graphql.schema.AccessDeniedAction

class AccessDeniedError(
    val action: AccessDeniedAction,
    val localizedString: LocalizedString3?,
) {
    override fun toString(): String = "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessDeniedError) return false
        return action == other.action && localizedString == other.localizedString
    }

    /**
     * A null localizedString adds 0, so the hash is then just 31 times the action's hash.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (localizedString?.hashCode() ?: 0)
        return result
    }
}
