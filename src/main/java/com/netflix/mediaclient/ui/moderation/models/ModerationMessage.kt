/*
 * What the moderation screen tells the player about an enforcement on their profile: a ban, a
 * suspension until an end date (null when the server gives none), or a warning with the server's
 * message. The game access check builds it and hands it to SdkModerationActivity in its intent.
 */
package com.netflix.mediaclient.ui.moderation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

sealed class ModerationMessage : Parcelable {
    @Parcelize
    class Ban : ModerationMessage()

    @Parcelize
    data class Suspend(val endDate: Date?) : ModerationMessage()

    @Parcelize
    data class Warning(val message: String?) : ModerationMessage()
}
