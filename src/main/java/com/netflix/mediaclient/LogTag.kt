/*
 * Gives a class (usually its companion object) the tag its log lines carry. The other names that
 * callers give this role stand for the same class.
 */
package com.netflix.mediaclient

open class LogTag(val logTag: String) {
    val tag: String get() = logTag
}

typealias TaggedLogger = LogTag
typealias LogTagHolder = LogTag
typealias LogTagOwner = LogTag
typealias Loggable = LogTag
typealias Logger = LogTag
typealias LoggingCompanion = LogTag
typealias BaseRepository = LogTag
typealias putMetric = LogTag
