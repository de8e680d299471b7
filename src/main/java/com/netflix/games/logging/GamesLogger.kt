/*
 * The logger that each public API implementation is given (NoOpLogger is one). Messages are built
 * lazily, so a logger that drops them never pays for the text. The API classes name this type in
 * several ways; the aliases below are those names.
 */
package com.netflix.games.logging

interface GamesLogger {
    fun debug(key: String, lazyMessage: () -> String)

    fun info(key: String, lazyMessage: () -> String)

    fun warn(key: String, lazyMessage: () -> String)

    fun error(key: String, lazyMessage: () -> String)

    /** The plain form the achievements client logs in: a debug message under a tag. */
    fun log(tag: String, message: String) = debug(tag) { message }
}

typealias Logger = GamesLogger
typealias GameLogger = GamesLogger
typealias LogWriter = GamesLogger
typealias LogSink = GamesLogger
typealias MetricLogger = GamesLogger
