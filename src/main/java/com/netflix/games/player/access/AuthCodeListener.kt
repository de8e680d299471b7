/*
 * What AuthCodeFetcher tells of a failed auth code fetch: its error code and, for an exception,
 * its stack trace.
 */
package com.netflix.games.player.access

fun interface AuthCodeListener {
    fun onError(code: Int, message: String?)
}
