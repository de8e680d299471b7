/*
 * Shows one batch of achievements as a popup over an activity and takes it down again.
 */
package com.netflix.nfgsdk.internal.ui.notification.api

import android.app.Activity
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

interface NotificationPresenter {
    /** Returns once the popup is gone; onDismiss runs when the batch is done with. */
    suspend fun show(
        activityRef: WeakReference<Activity>,
        achievementList: List<Achievement>,
        onDismiss: suspend () -> Unit
    )

    fun dismiss()
}
