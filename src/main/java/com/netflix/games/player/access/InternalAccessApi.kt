/*
 * The access API as the SDK's own screens see it: besides the game-facing calls, the access check
 * that an error or moderation screen runs again when the player retries, and the access service
 * whose latest check result deep links wait on.
 */
package com.netflix.games.player.access

interface InternalAccessApi : AccessApi {
    fun accessChecker(): AccessChecker

    fun playerAccessRepository(): PlayerAccess

    /** Runs one player access check and returns what it decided. */
    interface AccessChecker {
        suspend fun checkAccess(): PlayerAccessResult
    }
}
