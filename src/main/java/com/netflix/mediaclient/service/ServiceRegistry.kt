/*
 * The platform's services as the access service looks them up: the app's foreground tracker, and
 * a service by its class (the game session, the SDK config agent).
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.ActivityProvider
import com.netflix.mediaclient.android.app.AppForegroundTracker

interface ServiceRegistry {
    fun getForegroundTracker(): AppForegroundTracker

    fun <T> getService(clazz: Class<T>): T?

    /** The activity in front now, as the UI's achievement notifications and moderation screen read it. */
    fun getCurrentActivity(): ActivityProvider = ActivityProvider { getForegroundTracker().currentActivity }
}
