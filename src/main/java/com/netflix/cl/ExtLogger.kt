/*
 * Ends, cancels or fails the open client-logging action of a given type, found by its type name.
 */
package com.netflix.cl

import com.netflix.cl.model.Error

object ExtLogger {
    /** The same object, for callers that reach it as ExtLogger.INSTANCE. */
    @Suppress("PropertyName")
    val INSTANCE: ExtLogger get() = this

    @JvmStatic
    fun endExclusiveAction(type: String): Boolean =
        Logger.getExclusiveSession(type)?.let { Logger.endSession(it.id) } ?: false

    @JvmStatic
    fun cancelExclusiveAction(type: String): Boolean =
        Logger.getExclusiveSession(type)?.let { Logger.cancelSession(it.id) } ?: false

    /** A failed action did not complete: it is closed as canceled. */
    @JvmStatic
    fun failedExclusiveAction(type: String, error: Error?): Boolean = cancelExclusiveAction(type)
}
