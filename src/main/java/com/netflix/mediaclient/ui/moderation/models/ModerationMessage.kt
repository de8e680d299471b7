/*
 * The moderation action the access check returned for this player: a ban, a suspension until a
 * date (null when the server gave none), or a warning with the server's message. Carried to
 * SdkModerationActivity in an intent extra.
 */
package com.netflix.mediaclient.ui.moderation.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

sealed class ModerationMessage : Parcelable {
    @Parcelize
    class Ban : ModerationMessage()

    @Parcelize
    data class Suspend(val endDate: Date?) : ModerationMessage()

    @Parcelize
    data class Warning(val message: String?) : ModerationMessage()
}
