/*
 * Contract for asking whether notifications are enabled, with errors reported as Unexpected.
 */
package com.netflix.common.messaging

import com.netflix.common.Outcome

interface NotificationManager {

  sealed interface Failure {
    data class Unexpected(val throwable: Throwable) : Failure {
      override fun toString() = "System(throwable=$throwable)"
    }
  }

  fun areNotificationsEnabled(): Outcome<Boolean, Failure>
}
