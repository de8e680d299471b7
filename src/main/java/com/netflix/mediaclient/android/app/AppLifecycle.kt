/*
 * The app's foreground state, from its activities' lifecycle: the app is in the foreground while at
 * least one of its activities is started. Listeners hear each move between foreground and
 * background. Only an Application context gets the activities' callbacks.
 */
package com.netflix.mediaclient.android.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class AppLifecycle(context: Context) {
    interface Listener {
        fun onForeground(lifecycle: AppLifecycle)

        fun onBackground(lifecycle: AppLifecycle)
    }

    private val listeners = CopyOnWriteArrayList<Listener>()

    /** The activities started and not yet stopped. */
    @Volatile
    var activityCount: Int = 0
        private set

    val isInForeground: Boolean
        get() = activityCount > 0

    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (++activityCount == 1) listeners.forEach { it.onForeground(this@AppLifecycle) }
            }

            override fun onActivityStopped(activity: Activity) {
                if (activityCount > 0 && --activityCount == 0) listeners.forEach { it.onBackground(this@AppLifecycle) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }
}
