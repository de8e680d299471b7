/*
 * Wraps one optional string value and gives it value equality.
 */
package app.graphql

class LocalizedDescription6(
    val value: String?,
) {
    override fun toString(): String = "LocalizedDescription(value=$value)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedDescription6) return false
        return value == other.value
    }

    /**
     * Null hashes to 0, and two null values are also equal.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0
}
