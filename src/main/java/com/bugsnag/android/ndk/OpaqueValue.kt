/*
 * makeSafe passes booleans, numbers and short strings through unchanged, wraps longer strings,
 * maps and collections as serialised JSON in OpaqueValue, and turns anything else, including null,
 * into null.
 */
package com.bugsnag.android.ndk

import com.bugsnag.android.JsonStream
import java.io.StringWriter

internal class OpaqueValue constructor(val json: String) {
    companion object {
        private fun toJsonString(value: Any): String = StringWriter().use {
            JsonStream(it).value(value, true)
            return it.toString()
        }

        /**
         * Short means under 64 characters and, for non-ASCII text, under 64 UTF-8 bytes; for
         * example 40 three-byte characters make 120 bytes and are rejected.
         */
        private fun isShortSafeString(value: String): Boolean = when {
            value.length >= 64 -> false
            value.all { it <= 127.toChar() } -> true
            else -> value.toByteArray().size < 64
        }

        @Suppress("IMPLICIT_CAST_TO_ANY")
        fun makeSafe(value: Any?): Any? = when {
            value is Boolean || value is Number || (value is String && isShortSafeString(value)) -> value
            value is String || value is Map<*, *> || value is Collection<*> -> OpaqueValue(toJsonString(value!!))
            else -> null
        }
    }
}
