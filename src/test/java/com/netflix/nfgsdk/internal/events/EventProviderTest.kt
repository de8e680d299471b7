/*
 * Logs three events through EventSink and reads them back from the app's content provider. The two
 * gameplay events must land at the gamePlayEvents path in the order they were logged, while the UI
 * event lands only at eventlog. The provider's authority is the package name plus ".provider".
 */
package com.netflix.nfgsdk.internal.events

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(SdkTestRunner::class)
class EventProviderTest {
    @Test
    fun gameplayEventsAreRecordedApartFromTheEventLog() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        EventSink.logEvent(context, EventSink.EventName.GAME_PLAY_EVENT_START.value, "{\"sessionId\":\"s1\"}")
        EventSink.logEvent(context, EventSink.EventName.ON_NETFLIX_UI_VISIBLE.value, null)
        EventSink.logEvent(context, EventSink.EventName.GAME_PLAY_EVENT_STOP.value, "{\"duration\":90000}")
        // Queries the given path with no projection or filter and collects the eventName column of
        // every row in cursor order; use closes the cursor.
        fun names(path: String) = context.contentResolver.query(Uri.parse("content://${context.packageName}.provider/$path"), null, null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("eventName")) else null }.toList() }
        assertEquals(listOf("gamePlayEventStart", "gamePlayEventStop"), names("gamePlayEvents"))
        assertEquals(listOf("onNetflixUiVisible"), names("eventlog"))
    }
}
