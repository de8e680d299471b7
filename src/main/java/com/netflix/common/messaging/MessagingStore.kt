/*
 * Defines a contract for reading and writing a stored messaging token, with separate sealed error
 * types for reads, writes and token parsing. A MessagingToken can only be built through parse,
 * which rejects blank text, so every token instance holds non-blank text.
 */
package com.netflix.common.messaging

import com.netflix.common.Outcome

interface MessagingStore {

  sealed interface ReadError {
    /**
     * No token has been stored.
     */
    object Missing : ReadError

    /**
     * A stored value exists but parse rejected it; the parse error is kept.
     */
    data class Invalid(val error: MessagingToken.TokenError) : ReadError {
      override fun toString() = "ParseError(error=$error)"
    }

    data class Unexpected(val throwable: Throwable) : ReadError {
      override fun toString() = "System(throwable=$throwable)"
    }
  }

  fun readMessagingToken(): Any?

  sealed interface WriteError {
    data class Unexpected(val throwable: Throwable) : WriteError {
      override fun toString() = "System(throwable=$throwable)"
    }
  }

  fun writeMessagingToken(messagingToken: MessagingToken): Any?

  @JvmInline
  value class MessagingToken private constructor(val value: String) {

    internal companion object {

      @JvmStatic
      fun parse(
        value: String
      ): Outcome<MessagingToken, TokenError> = when {
        // isBlank catches both "" and whitespace-only text such as "   ", and both give
        // Failure(Blank).
        value.isBlank() -> Outcome.Failure<MessagingToken, TokenError>(TokenError.Blank)
        else -> Outcome.Success<MessagingToken, TokenError>(
          value = MessagingToken(value)
        )
      }
    }

    sealed interface TokenError {
      object Blank : TokenError {
        override fun toString() = "Blank"
      }
    }
  }
}
