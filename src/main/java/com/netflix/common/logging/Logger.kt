/*
 * Logging sink whose messages are built lazily; plain-string log writes at debug level.
 */
package com.netflix.common.logging

interface Logger {
    fun logError(tag: String, message: () -> String)
    fun logDebug(tag: String, message: () -> String)

    fun log(tag: String, message: String) = logDebug(tag) { message }
}
