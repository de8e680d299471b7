/*
 * Answers the NotificationSettings questions from the system notification manager, one
 * notification channel and the audio ringer mode. The sound and ringer checks read the ringer mode
 * live on each call.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import android.media.AudioManager
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.push.NotificationSettings

internal class NotificationManagerWrapper(
    context: Context,
    override val logger: Logger,
    override val tag: String = "NotificationManagerImpl"
) : Loggable, NotificationSettings {
    private val notificationManager = NotificationManagerCompat.from(context)

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun areNotificationsEnabled(): Boolean =
        log("areNotificationsEnabled()")
            .let { notificationManager.areNotificationsEnabled() }

    /**
     * If the channel has not been created, the result is false rather than a failure.
     */
    override fun canShowBadge(): Boolean =
        notificationManager.getNotificationChannel(Companion.NF_CHANNEL_ID)
            .let { channel ->
                channel?.canShowBadge() ?: false
            }

    /**
     * Only the normal ringer counts as sound enabled. Vibrate and silent both give false.
     */
    override fun isSoundEnabled(): Boolean =
        audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL

    /**
     * Broader than isSoundEnabled: vibrate also counts, so only silent or any other mode gives
     * false.
     */
    override fun isRingerNotSilent(): Boolean =
        (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL)
                || (audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE)

    companion object {
        private const val NF_CHANNEL_ID: String = "netflix_notifications"
    }
}
