/*
 * A fresh id for each achievements call, tying together its started, failed and result events.
 */
package com.netflix.games.progression.achievements

import java.util.UUID

internal object CallIdGenerator {
    fun newCallId(): String = UUID.randomUUID().toString()
}
