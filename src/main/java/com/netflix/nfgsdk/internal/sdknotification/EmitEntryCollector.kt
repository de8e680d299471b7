/*
 * Each emission of one entry's flow appends that entry to the manager's queue and then signals a
 * show request.
 */
package com.netflix.nfgsdk.internal.sdknotification

import com.netflix.nfgsdk.internal.sdknotification.entry.NotificationEntry
import kotlinx.coroutines.flow.FlowCollector

internal class EmitEntryCollector(
  private val manager: SdkNotificationManager,
  private val entry: NotificationEntry,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    manager.queue.add(entry)
    manager.showRequests.emit(Unit)
  }
}
