/*
 * Waits until the player's access is decided and says whether metrics about the player may be
 * reported.
 */
package com.netflix.games.gating

fun interface MetricsChecker {
    suspend fun awaitAccess(): Boolean
}
