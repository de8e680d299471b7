/*
 * None of the level methods invokes lazyMessage, so callers never pay to build the string. The key
 * is ignored as well.
 */
package com.netflix.games

import com.netflix.games.logging.GamesLogger

/**
 * Logger whose lazily built messages are discarded.
 */
class NoOpLogger : GamesLogger {

    override fun debug(key: String, lazyMessage: () -> String) {
    }

    override fun info(key: String, lazyMessage: () -> String) {
    }

    override fun warn(key: String, lazyMessage: () -> String) {
    }

    override fun error(key: String, lazyMessage: () -> String) {
    }

    companion object
}
