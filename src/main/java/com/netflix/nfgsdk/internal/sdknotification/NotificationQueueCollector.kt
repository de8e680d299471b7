/*
 * Drains the manager's queue for one activity on each show request, waiting out the welcome
 * message and showing entries strictly in sequence.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationQueueCollector(
  private val manager: SdkNotificationManager,
  private val activity: Activity,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    while (manager.buttonInfoProvider.isWelcomeMessageShowing(activity)) {
      delay(500L)
    }
    while (manager.queue.size > 0) {
      val entry = manager.queue.poll()
      // poll can return null if the queue is cleared after the size check.
      entry?.let { manager.showEntry(it) }
    }
  }
}
