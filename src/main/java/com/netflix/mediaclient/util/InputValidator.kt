/*
 * Checks a text field's value before it is sent.
 */
package com.netflix.mediaclient.util

object InputValidator {
    /** A missing value, or one of whitespace only, cannot be sent. */
    @JvmStatic
    fun isBlankOrInvalid(value: String?): Boolean = value.isNullOrBlank()
}
