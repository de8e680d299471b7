/*
 * Sends an event name and optional data as a row insert into this app's own content provider,
 * picking the path segment from the event name. Game-play start, heartbeat and stop go to
 * gamePlayEvents. Every other name, known or not, goes to eventlog. Any exception from building
 * the URI or doing the insert is logged at debug level and dropped, so callers never learn of a
 * failure.
 */
package com.netflix.nfgsdk.internal.events

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log

/**
 * Sinks events to the app's content provider.
 */
object EventSink {

  enum class EventName(val value: String) {
    ON_PLAYER_TRANSFER("onPlayerTransfer"),
    ON_USER_STATE_CHANGE("onUserStateChange"),
    ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
    ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
    GAME_PLAY_EVENT_START("gamePlayEventStart"),
    GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
    GAME_PLAY_EVENT_STOP("gamePlayEventStop"),

  }
  @JvmStatic
  fun logEvent(context: Context, eventName: String, eventData: String?) {
    try {
      // Unlisted names fall into the final else, so onPlayerTransfer or any unknown string also
      // lands in eventlog.
      val segment = if (eventName == EventName.ON_USER_STATE_CHANGE.value ||
          eventName == EventName.ON_NETFLIX_UI_VISIBLE.value ||
          eventName == EventName.ON_NETFLIX_UI_HIDDEN.value) {
        "eventlog"
      } else if (eventName == EventName.GAME_PLAY_EVENT_START.value ||
          eventName == EventName.GAME_PLAY_EVENT_HEARTBEAT.value ||
          eventName == EventName.GAME_PLAY_EVENT_STOP.value) {
        "gamePlayEvents"
      } else {
        "eventlog"
      }

      val eventUri = "content://${context.packageName}.provider/$segment"
      val uri = Uri.parse(eventUri)
      Log.debug("nf_EventSink","EventSink logEvent($eventName, $eventData) to $uri")
      val contentValues = ContentValues().apply {
        put("eventName", eventName)
        // eventData may be null and is then stored as a null column value.
        put("eventData", eventData)
      }
      // The Uri returned for the new row is ignored.
      context.contentResolver.insert(uri, contentValues)
      Log.debug("nf_EventSink","EventSink logEvent($eventName, $eventData) to $uri")
    } catch (e: Exception) {
      Log.debug("nf_EventSink","EventSink logEvent($eventName, $eventData) failed with $e")
    }

  }
}
