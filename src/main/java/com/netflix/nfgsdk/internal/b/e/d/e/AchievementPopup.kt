/*
 * A popup window whose content is a NotificationStack's container. showAchievements opens the
 * window and then suspends while the stack runs one notification. Dismissing also clears the
 * stack's views.
 */
package com.netflix.nfgsdk.internal.b.e.d.e

import android.app.Activity
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

/**
 * A popup that shows achievement notifications through a [NotificationStack].
 */
class AchievementPopup(
    context: Context
) : NetflixPopupWindow(context) {

    private val stack: NotificationStack = NotificationStack(NotificationLayout(context))

    suspend fun showAchievements(
        activity: Activity,
        achievements: List<Achievement>,
        onTap: (List<Achievement>) -> Unit,
        onShow: (List<Achievement>) -> Unit
    ) {
        // The window is shown first, then the call suspends until the notification finishes
        // animating out.
        show(activity)
        stack.show(
            achievements,
            onTap,
            onShow
        )
    }

    override fun dismiss() {
        super.dismiss()
        // Removes any notification views still in the container after the window closes.
        stack.clear()
    }

    override fun updateContentView(context: Context) {
        // Assigns the container only when no content view is set, so the same container is reused
        // across showings.
        if (contentView == null) {
            contentView = stack.container
        }
    }
}
