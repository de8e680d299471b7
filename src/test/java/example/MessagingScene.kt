package example

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.netflix.fcm.NgpMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The messaging scene: a push message is delivered to the SDK's messaging service the way
 * Firebase delivers one, and the notification it shows is printed with where its tap leads.
 */
object MessagingScene {
    fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("example@fcm").setData(mapOf("title" to "Daily puzzle", "text" to "A new puzzle is waiting")).build()
        )
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.forEach {
            val tap = shadowOf(it.contentIntent).savedIntent
            println("messaging: notification '${shadowOf(it).contentTitle}: ${shadowOf(it).contentText}', tap ${tap.action} ${tap.getStringExtra("com.netflix.fcm.EXTRA_DATA")}")
        }
    }
}
