/*
 * Sends two broadcasts to ShareResultReceiver: one carries a ChooserResult for a selected
 * component, the other carries no result. The test then checks that the callback receives Shared
 * with that package, then Cancelled, in that order.
 */
package com.netflix.mediaclient.ui.sharing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.service.chooser.ChooserResult
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.testing.SdkTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(SdkTestRunner::class)
class ShareResultReceiverTest {
    @Test
    fun shareSheetResultReachesTheCallback() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val results = mutableListOf<ShareResult>()
        // The callback is a lambda with ShareResult as receiver, so this is the result being
        // appended.
        ShareResultReceiver.shareCallback = { results += this }
        val chosen = ChooserResult(ChooserResult.CHOOSER_RESULT_SELECTED_COMPONENT, ComponentName("com.example.chat", "Share"), false)
        context.sendBroadcast(Intent(context, ShareResultReceiver::class.java).putExtra(Intent.EXTRA_CHOOSER_RESULT, chosen))
        context.sendBroadcast(Intent(context, ShareResultReceiver::class.java))
        // Broadcasts are delivered on the main looper, so idling it runs both onReceive calls
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ShareResult.Shared("com.example.chat"), ShareResult.Cancelled), results)
    }
}
