/*
 * Opens the system share sheet for a ShareModalConfig: the text is the config's message and link.
 * The chooser reports the player's choice to ShareResultReceiver, whose callback logs the end of
 * the share modal with the start time and id that SharingServiceImpl logged its start with.
 */
package com.netflix.mediaclient.ui.sharing

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.games.internal.Clocks as Timing
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.ShareModalLogger

class ShareActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has already opened the sheet.
        if (savedInstanceState != null) return
        val message = intent.getStringExtra(EXTRA_MESSAGE).orEmpty()
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val startTime = intent.getLongExtra(EXTRA_START_TIME, Timing.now())
        val transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID).orEmpty()

        ShareResultReceiver.shareCallback = {
            ShareModalLogger().logShareModalEnd(this, null, Timing.now() - startTime, transactionId)
            ShareResultReceiver.shareCallback = null
        }
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOf(message, url).filter { it.isNotEmpty() }.joinToString(" "))
        val resultIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, ShareResultReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        startActivity(Intent.createChooser(send, null, resultIntent.intentSender))
        finish()
    }

    companion object {
        private const val EXTRA_MESSAGE = "com.netflix.games.sharing.MESSAGE"
        private const val EXTRA_URL = "com.netflix.games.sharing.URL"
        private const val EXTRA_START_TIME = "com.netflix.games.sharing.START_TIME"
        private const val EXTRA_TRANSACTION_ID = "com.netflix.games.sharing.TRANSACTION_ID"

        @JvmStatic
        fun launch(context: Context, config: ShareModalConfig, startTime: Long, transactionId: String) {
            context.startActivity(
                Intent(context, ShareActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_MESSAGE, config.message)
                    .putExtra(EXTRA_URL, config.url)
                    .putExtra(EXTRA_START_TIME, startTime)
                    .putExtra(EXTRA_TRANSACTION_ID, transactionId)
            )
        }
    }
}
