/*
 * Logs the stages of one configuration fetch: its start, its end or its error.
 */
package com.netflix.games.gameconfiguration.logging

import com.netflix.games.NetflixResult

interface ConfigFetchLogger {
    fun logConfigGet(configUri: String)

    fun logConfigGetEnd(result: NetflixResult<String>, end: Long, uri: String)

    fun logConfigGetError(result: NetflixResult<String>, end: Long, uri: String)
}
