/*
 * Contract for a notification store, with methods in Kotlin suspend form that each take a
 * Continuation. It can clear entries, mark them as read, build a NotificationsView for a context,
 * show notifications directly, and expose a Flow that emits Unit whenever updates happen.
 */
package com.netflix.nfgsdk.internal.sdknotification.e;

import android.content.Context;

import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface NotificationRepository {
    /**
     * Each Continuation-taking method returns Object so that it can either hand back a result
     * directly or signal that it has suspended.
     */
    Object clear(String str, Continuation<? super Unit> continuation);

    Object createView(Context context, String str, Continuation<? super NotificationsView> continuation);

    Object markAsRead(String str, Continuation<? super Unit> continuation);

    Flow<Unit> observeUpdates();

    void show(Context context, String str);
}
