/*
 * The app's visibility as the access service follows it: the current activity and the listeners
 * of AppVisibility, plus listeners told each time the app comes back to the foreground.
 */
package com.netflix.mediaclient.android.app

interface AppForegroundTracker : AppVisibility {
    fun interface ForegroundListener {
        fun onForeground()
    }

    fun addForegroundListener(listener: ForegroundListener) {
        addAppStateListener(
            object : AppVisibility.AppStateListener {
                override fun onAppBackground(appVisibility: AppVisibility) {}

                override fun onAppForeground(appVisibility: AppVisibility) = listener.onForeground()
            },
        )
    }
}
