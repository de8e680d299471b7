/*
 * Checks a value handed to an adapter before it is used: a missing (null) value is refused.
 */
package app.common

object ValueChecker {
    @JvmStatic
    fun check(value: Any?) {
        checkNotNull(value)
    }
}
