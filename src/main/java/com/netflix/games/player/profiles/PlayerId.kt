/*
 * Wraps a player ID string in a value class that can only be built through fromString, which
 * rejects blank input.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Outcome

@JvmInline
value class PlayerId private constructor(val value: String) {

    sealed interface PlayerIdError {
        data object MissingId : PlayerIdError
    }

    companion object {
        @JvmStatic
        fun fromString(value: String): Outcome<PlayerId, PlayerIdError> {
            // Whitespace-only input such as "  " also fails with MissingId; non-blank values are
            // kept untrimmed.
            if (value.isBlank()) {
                return Outcome.Failure(PlayerIdError.MissingId)
            }
            return Outcome.Success(PlayerId(value))
        }
    }
}
