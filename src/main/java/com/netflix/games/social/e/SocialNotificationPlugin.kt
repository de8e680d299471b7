/*
 * Turns the repository's social notifications (received invites and accepted invites) into popup
 * views for the notification system. achievementChanges() emits one Unit signal per distinct
 * notification type each time the repository reports a non-empty list. createNotification() then
 * reads the current notifications, picks one group to show and stores its metadata in pending under
 * the caller's key. onNotificationShown() and onNotificationTapped() later look up that same key: the
 * first marks the items seen and logs the view, the second logs the click and opens a screen. Neither
 * does anything for a key until createNotification() has stored data for it.
 */
package com.netflix.games.social.e

import android.content.Context
import android.icu.text.MessageFormat
import com.netflix.cl.model.AppView
import com.netflix.games.social.FindFriendsActivity
import com.netflix.games.social.SocialPanelLauncher
import com.netflix.games.social.notifications.BatchedNotificationView
import com.netflix.games.social.notifications.NotificationsDataWrapper
import com.netflix.games.social.notifications.SocialNotificationData
import com.netflix.games.social.notifications.SocialNotificationLogger
import com.netflix.games.social.notifications.SocialNotificationType
import com.netflix.games.social.notifications.SocialNotificationView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.handler.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SocialNotificationPlugin(
    private val repo: SocialRepo,
    private val sender: SocialNotificationLogger
) : NotificationHandler {
    /**
     * Holds metadata keyed by the key passed to createNotification(), and a rebuild for the same
     * key overwrites the entry; a key with no entry makes onNotificationShown() and onNotificationTapped()
     * do nothing.
     */
    private val pending = mutableMapOf<String, NotificationsDataWrapper>()

    override fun achievementChanges(): Flow<Unit> = flow {
        MetricsFilterFlow(repo.observeNotifications()).collect(GroupedMetricsCollector(this))
    }

    override suspend fun onNotificationShown(key: String) {
        pending[key]?.let { metricsData ->
            withContext(Dispatchers.IO) {
                // The repository update runs on the IO dispatcher and finishes before the
                // presentation is logged.
                repo.markAsSeen(metricsData.originalData)
            }
            sender.logPresented(metricsData.appView, metricsData.handle, metricsData.description)
        }
    }

    override fun onNotificationTapped(context: Context, key: String) {
        pending[key]?.let { metricsData ->
            sender.logSelected(metricsData.appView, metricsData.handle, metricsData.description)
            // The count matches the view that was built: with 3 invites a summary was shown, so
            // the friend requests list opens; with 1, that player's screen opens using items[0].
            if (metricsData.size > 1) {
                FindFriendsActivity.start(context, newTask = true)
            } else {
                SocialPanelLauncher.launchPlayerPanel(
                    context,
                    metricsData.originalData[0].socialPlayer.id,
                    true
                )
            }
        }
    }

    override suspend fun createNotification(context: Context, key: String): NotificationsView? {
        val metrics = withContext(Dispatchers.IO) {
            repo.getNotifications()
        }

        if (metrics.isEmpty()) return null
        // Received invites with a name take precedence, and accepted invites are used only when
        // that group is missing or filtered to empty; null means nothing to show.
        val groupedMetrics = metrics.groupBy { it.notificationType }

        // Incoming invites without a player name are skipped
        return groupedMetrics[SocialNotificationType.INCOMING_INVITE]
            ?.filter { !it.socialPlayer.handle.isNullOrEmpty() }
            ?.takeIf { it.isNotEmpty() }
            ?.let { metrics ->
                pending[key] = metrics.toMetricsData(context)
                val title = formatText(context, SocialNotificationType.INCOMING_INVITE, metrics.size)
                // A single notification gets a player view with avatar, name and title, while
                // several get a summary whose body is the count text.
                if (metrics.size == 1) {
                    metrics[0].getNotificationView(title, context)
                } else {
                    BatchedNotificationView(context).withBody(title)
                }
            } ?: groupedMetrics[SocialNotificationType.OUTGOING_INVITE_ACCEPTED]
            ?.takeIf { it.isNotEmpty() }
            ?.let { metrics ->
                pending[key] = metrics.toMetricsData(context)
                val title =
                    formatText(context, SocialNotificationType.OUTGOING_INVITE_ACCEPTED, metrics.size)
                if (metrics.size == 1) {
                    metrics[0].getNotificationView(title, context)
                } else {
                    BatchedNotificationView(context).withBody(title)
                }
            }
    }

    override suspend fun onNotificationDismissed(key: String) {
    }

    private fun SocialNotificationData.getNotificationView(
        title: String,
        context: Context
    ): NotificationsView {
        val view = SocialNotificationView(context)
        view.avatarUrl = socialPlayer.avatarUrl
        view.body = socialPlayer.handle
        view.title = title
        return view
    }

    private fun BatchedNotificationView.withBody(title: String): NotificationsView =
        this.apply { body = title }

    private fun List<SocialNotificationData>.toMetricsData(context: Context): NotificationsDataWrapper {
        if (isEmpty()) // Should never happen
            Log.e("SocialNotificationPlugin", "toNotificationsMetaData: Empty list - this shouldn't happen")
        // The first item's type picks both the AppView and the title, and every item shares it
        // because each list comes from one type group.
        val first = this[0]
        val appView: AppView = when (first.notificationType) {
            SocialNotificationType.INCOMING_INVITE -> AppView.incomingFriendRequest
            SocialNotificationType.OUTGOING_INVITE_ACCEPTED -> AppView.friendRequestAccepted
        }
        val title = formatText(context, first.notificationType, count = size)
        // The subject is a player name only for a single notification, and null for summaries.
        val subject = if (size == 1) this[0].socialPlayer.handle else null
        return NotificationsDataWrapper(this.size, appView, subject, title, this)
    }

    companion object NotificationStrings {
        private fun formatText(
            context: Context,
            type: SocialNotificationType,
            count: Int
        ): String = when (type) {
            SocialNotificationType.INCOMING_INVITE -> if (count == 1) {
                context.getString(R.string.social_notification_new_friend_request)
            } else {
                // For counts other than 1, the count is inserted through the named argument
                // requestsCount.
                MessageFormat.format(
                    context.getString(R.string.social_notification_multiple_friend_requests),
                    mapOf("requestsCount" to count)
                )
            }

            SocialNotificationType.OUTGOING_INVITE_ACCEPTED -> if (count == 1) {
                context.getString(R.string.social_notification_request_accepted)
            } else {
                // The count goes into the named argument newFriendsCount, so the resource must use
                // that name.
                MessageFormat.format(
                    context.getString(R.string.social_notification_mutliple_requests_accepted),
                    mapOf("newFriendsCount" to count)
                )
            }
        }
    }
}
