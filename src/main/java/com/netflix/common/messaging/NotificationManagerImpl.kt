/*
 * Answers whether notifications are enabled through AndroidX NotificationManagerCompat, which is
 * created once from the context. Each call logs itself, then returns the compat answer as Success,
 * or wraps any throwable in Unexpected so it does not escape.
 */
package com.netflix.common.messaging

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.common.Outcome
import com.netflix.common.logging.Loggable
import com.netflix.common.logging.Logger

class NotificationManagerImpl private constructor(
  context: Context,
  private val logger: Logger,
  private val tag: String
) : Loggable, NotificationManager {

  /**
   * Created once per instance and reused by every check.
   */
  private val notificationManager = NotificationManagerCompat.from(context)

  constructor(
    context: Context,
    logger: Logger
  ) : this(context, logger, TAG)

  override fun logger() = logger

  override fun <A, X> logFailure(result: Outcome<A, X>, logThrowable: (X) -> String) = super.logFailure(result, logThrowable)

  override fun tag() = tag

  override fun areNotificationsEnabled(): Outcome<Boolean, NotificationManager.Failure> {
    logCall("areNotificationsEnabled()")
    return try {
      // Queried on each call, so the result follows the current system setting and is not cached.
      Outcome.Success<Boolean, NotificationManager.Failure>(
        value = notificationManager.areNotificationsEnabled()
      )
    } catch (throwable: Throwable) {
      Outcome.Failure<Boolean, NotificationManager.Failure>(
        error = NotificationManager.Failure.Unexpected(
          throwable = throwable
        )
      )
    }
  }

  companion object {
    private const val TAG = "NotificationManagerImpl"
  }
}
