/*
 * Shows notification entries as popups over the current activity, one at a time. enqueue registers
 * an entry, and each emission of that entry's observe flow puts it on the queue and signals
 * showRequests. Lifecycle callbacks bind a collector to the resumed activity after a delay and
 * cancel it when that activity pauses, so the queue drains only while the bound activity is in
 * front. showEntry builds the view on the main thread and suspends until the entry ends, putting
 * it back at the head of the queue if it is cancelled before its action completes.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.app.Activity
import android.app.Application
import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppVisibility
import com.netflix.mediaclient.android.app.SimpleActivityLifecycleCallbacks
import com.netflix.mediaclient.util.l10n.LocaleContextWrapper
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import com.netflix.nfgsdk.internal.sdknotification.entry.NotificationEntry
import com.netflix.nfgsdk.internal.sdknotification.handler.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationPopupWindow
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SdkNotificationManager(
  private val context: Context,
  private val activityProvider: AppVisibility,
  internal val buttonInfoProvider: GameMenuButtonInfoProvider,
  override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("SdkNotificationManager"),
) : CoroutineScope {

  /**
   * This is the drain coroutine for the bound activity, and at most one exists.
   * scheduleNotifications replaces it and cancelScheduled stops it.
   */
  private var job: Job? = null

  /**
   * The reference is weak so a closed activity is not kept alive, and showEntry returns early once
   * it is cleared.
   */
  private var activityRef: WeakReference<Activity>? = null

  private val lifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
    override fun onActivityResumed(activity: Activity) {
      // Resuming the activity that is already bound keeps its running collector instead of
      // restarting the delay.
      if (activityRef?.get() == activity) return
      scheduleNotifications(activity, 1000)
    }

    override fun onActivityPaused(activity: Activity) {
      // Pauses of other activities are ignored.
      if (activityRef?.get() == activity) cancelScheduled()
    }
  }

  /**
   * The deque is concurrent because entry coroutines add to it while the drain coroutine polls it.
   */
  internal val queue: Deque<NotificationEntry> = ConcurrentLinkedDeque<NotificationEntry>()

  /**
   * replay = 1 keeps the last request, so a collector that starts after its delay still runs one
   * pass over the queue.
   */
  internal val showRequests =
    MutableSharedFlow<Unit>(
      replay = 1,
    )

  /**
   * This list holds every enqueued entry and is guarded by mutex.
   */
  private val entries = mutableListOf<NotificationEntry>()
  private val mutex = Mutex()

  /**
   * Parent of the entry collectors, cancelled by release.
   */
  private val entryJobs = Job(coroutineContext[Job])

  init {
    val activity = activityProvider.currentActivity
    // An activity that is finishing or destroyed gets no popups, and a live one waits 3000 ms
    // instead of the 1000 ms used on resume.
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
      scheduleNotifications(activity, 3000)
    }

    (context.applicationContext as Application)
      .registerActivityLifecycleCallbacks(lifecycleCallbacks)
  }

  fun addSource(handler: NotificationHandler) = enqueue(NotificationEntry(handler))

  fun enqueue(entry: NotificationEntry) {
    launch(entryJobs) {
      mutex.withLock { entries += entry }
      // Collection lasts until the entry's flow completes, this scope is cancelled or release runs.
      entry.observe().collect(
        EmitEntryCollector(this@SdkNotificationManager, entry)
      )
    }
  }

  private fun cancelScheduled() {
    activityRef = null
    job?.cancel()
    job = null
  }

  private fun scheduleNotifications(activity: Activity, delayMillis: Long) {
    cancelScheduled()
    activityRef = WeakReference(activity)
    job = launch {
      delay(delayMillis)
      showRequests.collect(
        NotificationQueueCollector(this@SdkNotificationManager, activity)
      )
    }
    // The request is emitted even when the queue is empty, so the new collector picks up entries
    // that were queued while no activity was bound.
    showRequests.tryEmit(Unit)
  }

  fun release() {
    (context.applicationContext as Application)
      .unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

    // This stops the drain first, so clearing the queue and the replay cache cannot race with a
    // running pass.
    cancelScheduled()
    entryJobs.cancel()
    queue.clear()
    showRequests.resetReplayCache()
    launch {
      mutex.withLock {
        entries.clear()
      }
    }
  }

  internal suspend fun showEntry(entry: NotificationEntry) {
    val activity = activityRef?.get() ?: return
    // A fresh id ties the click, action and end events to this particular display.
    val id = UUID.randomUUID().toString()

    withContext(Dispatchers.Main) {
      val popupContent: NotificationsView =
        entry.createView(
          LocaleContextWrapper.wrap(activity.applicationContext),
          id,
        ) ?: return@withContext

      val menuLayer = NotificationPopupWindow(
        LocaleContextWrapper.wrap(activity),
        buttonInfoProvider,
      )
      var actioned = false
      try {
        try {
          popupContent.setOnClickListener {
            it.setOnClickListener(null)
            // The listener removes itself, so repeated clicks mark the entry dismissed only once.
            entry.markDismissed(activity, id)
          }
          menuLayer.showDelayed(
            activity,
            popupContent,
            {
              entry.awaitAction(id)
              actioned = true
            }
          )
          // This suspends until the entry reports its end for this id.
          entry.awaitEnd(id)
        } catch (e: CancellationException) {
          Log.d("TAG", "checkAndShowNotification: cancelled")
          // Put the entry back so it is shown again later
          if (!actioned) {
            // offerFirst puts the entry ahead of entries queued later.
            queue.offerFirst(entry)
          }
        }
      } finally {
        // The popup is dismissed whether the entry ends normally or is cancelled.
        menuLayer.dismiss()
      }
      // Pause before the next notification can be shown.
      delay(menuLayer.animTime.toLong())
    }
  }
}
