/*
 * Calls NgpMessagingService directly with two RemoteMessages, one with title and text data and one
 * with none, and reads what the shadow NotificationManager posted. The notification's content
 * intent carries the click action and the message data as JSON, and it resolves to
 * NotificationActionReceiver. The second test starts that activity with such an intent and checks
 * that it finishes straight away.
 */
package com.netflix.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.netflix.games.testing.SdkTestRunner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class PushNotificationTest {
    @Test
    fun deliveredPushIsShownAndItsTapOpensTheClickReceiver() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sdk@fcm").setData(mapOf("title" to "Your move", "text" to "A friend played")).build())
        // Since exactly one notification is expected below, this message without data must post
        // nothing.
        service.onMessageReceived(RemoteMessage.Builder("sdk@fcm").build())

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        val shown = shadowOf(posted.single())
        assertEquals("Your move", shown.contentTitle)
        assertEquals("A friend played", shown.contentText)
        // savedIntent is the Intent the PendingIntent wraps, so its action and extras read as the
        // tap would deliver them.
        val click = shadowOf(posted.single().contentIntent).savedIntent
        assertEquals("com.netflix.fcm.NOTIFICATION_CLICKED", click.action)
        assertEquals("Your move", JSONObject(click.getStringExtra("com.netflix.fcm.EXTRA_DATA")!!).getString("title"))
        // NotificationActionReceiver resolves as an activity, and the second test starts it as
        // one.
        val resolved = context.packageManager.resolveActivity(click, 0)!!.activityInfo.name
        assertEquals("com.netflix.fcm.NotificationActionReceiver", resolved)
    }

    @Test
    fun theClickReceiverFinishesAfterATap() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tap = Intent("com.netflix.fcm.NOTIFICATION_CLICKED").setClass(context, NotificationActionReceiver::class.java)
            .putExtra("com.netflix.fcm.EXTRA_DATA", JSONObject().put("title", "Your move").toString())
        // isFinishing right after create means the activity ends itself during onCreate once given
        // the tap intent.
        assertTrue(Robolectric.buildActivity(NotificationActionReceiver::class.java, tap).create().get().isFinishing)
    }
}
