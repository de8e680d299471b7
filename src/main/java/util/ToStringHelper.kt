/*
 * Finishes a toString(): appends the value (null as "null") and the closing character.
 */
package util

object ToStringHelper {
    @JvmStatic
    fun appendOrNull(builder: StringBuilder, value: Any?, close: Char): String =
        builder.append(value).append(close).toString()
}
