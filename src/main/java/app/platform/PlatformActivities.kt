/*
 * The platform's one tracker of the host app's activities, made and registered with the application
 * the first time an agent asks for it.
 */
package app.platform

import android.app.Application
import app.lifecycle.ActivityTracker
import app.platform.agent.AgentRegistry

private var tracker: ActivityTracker? = null

val AgentRegistry.activityTracker: ActivityTracker
    @Synchronized get() = tracker ?: ActivityTracker(clientContext).also {
        (clientContext.getAppContext().applicationContext as Application).registerActivityLifecycleCallbacks(it)
        tracker = it
    }
