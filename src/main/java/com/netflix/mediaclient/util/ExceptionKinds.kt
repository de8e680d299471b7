/*
 * The kinds of termination the uncaught-exception saver records: an exception nothing handled, or
 * the system running low on memory.
 */
package com.netflix.mediaclient.util

object ExceptionKinds {
    @Suppress("EnumEntryName")
    enum class Kind {
        unhandledException,
        lowMemory,
    }
}
