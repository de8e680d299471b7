/*
 * Stores the messaging token in a private SharedPreferences file under a single key. Each call
 * logs itself and then wraps its work in try/catch, so any exception comes back as an Unexpected
 * failure and is not thrown. A read turns an absent key into Missing, a blank stored value into
 * Invalid and anything else into the parsed token.
 */
package com.netflix.common.messaging

import android.content.Context
import com.netflix.common.Outcome
import com.netflix.common.logging.Loggable
import com.netflix.common.logging.Logger

class MessagingStoreImpl private constructor(
  context: Context,
  private val logger: Logger,
  private val tag: String
) : Loggable, MessagingStore {

  private val prefs = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

  /**
   * Public entry point; it fixes the log tag to TAG.
   */
  constructor(
    context: Context,
    logger: Logger
  ) : this(context, logger, TAG)

  override fun logger() = logger

  override fun <A, X> logFailure(result: Outcome<A, X>, logThrowable: (X) -> String) = super.logFailure(result, logThrowable)

  override fun tag() = tag

  override fun readMessagingToken(): Any? {
    logCall("readMessagingToken()")
    return try {
      // If the key is absent, getString returns null, the safe call skips parse, and the following
      // let gets null, which maps to Missing.
      prefs.getString("nf_push_token", null)?.let(MessagingStore.MessagingToken.Companion::parse).let {
        when (it) {
          null -> Outcome.Failure<MessagingStore.MessagingToken, MessagingStore.ReadError>(
            error = MessagingStore.ReadError.Missing
          )
          is Outcome.Success -> Outcome.Success<MessagingStore.MessagingToken, MessagingStore.ReadError>(
            value = it.value
          )
          is Outcome.Failure -> Outcome.Failure<MessagingStore.MessagingToken, MessagingStore.ReadError>(
            error = MessagingStore.ReadError.Invalid(
              error = it.error
            )
          )
        }
      }
    } catch (throwable: Throwable) {
      Outcome.Failure<MessagingStore.MessagingToken, MessagingStore.ReadError>(
        error = MessagingStore.ReadError.Unexpected(
          throwable = throwable
        )
      )
    }
  }

  override fun writeMessagingToken(
    messagingToken: MessagingStore.MessagingToken
  ): Any? {
    logCall("writeMessagingToken(messagingToken=$messagingToken)")
    return try {
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // Success means the edit was queued, and disk errors do not reach this catch.
      prefs
        .edit()
        .putString("nf_push_token", messagingToken.value)
        .apply()
      Outcome.Success<Unit, MessagingStore.WriteError>(value = Unit)
    } catch (throwable: Throwable) {
      Outcome.Failure<Unit, MessagingStore.WriteError>(
        error = MessagingStore.WriteError.Unexpected(
          throwable = throwable
        )
      )
    }
  }

  companion object {
    private const val TAG = "MessagingStoreImpl"
  }
}
