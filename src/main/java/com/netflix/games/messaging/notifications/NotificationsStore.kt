/*
 * Keeps the push notification token in app-private shared preferences under a single key. Reads
 * return null until a token has been written, and each write replaces the previous token.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import android.content.SharedPreferences
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.push.TokenStore

internal class NotificationsStore(
    context: Context,
    override val logger: Logger,
    override val tag: String = "NotificationsStoreImpl"
) : Loggable, TokenStore {
    /**
     * MODE_PRIVATE limits the file to this app's user ID.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

    /** Reads the local notification token, if available. */
    override fun readNotificationToken(): String? =
        log("readNotificationToken()")
            .let { prefs.getString(Companion.NF_PUSH_TOKEN_KEY, null) }

    /** Stores the notification token. */
    override fun writeNotificationToken(notificationToken: String) {
        log("writeNotificationToken(notificationToken=$notificationToken)")
            .also {
                // apply() updates the in-memory preferences at once, so a later read in this
                // process sees the new token. The disk write happens in the background, and a
                // failure there is not reported.
                prefs.edit()
                    .putString(Companion.NF_PUSH_TOKEN_KEY, notificationToken)
                    .apply()
            }
    }

    companion object {
        private const val NF_PUSH_TOKEN_KEY: String = "nf_push_token"
    }
}
