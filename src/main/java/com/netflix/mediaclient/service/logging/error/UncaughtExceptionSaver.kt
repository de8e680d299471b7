/*
 * Turns a process termination into a saved record: an uncaught exception or a low-memory callback
 * becomes a GameTermination event, which is converted to JSON with JsonMapper and passed to
 * TerminationStore. The constructor registers the instance for component callbacks and app state
 * changes. Because of that, isForeground follows the latest foreground or background change and is
 * copied into each event. After a crash is saved, the exception goes on to the handler that was
 * passed in.
 */
package com.netflix.mediaclient.service.logging.error

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination
import com.netflix.cl.model.game.TerminationType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppLifecycle
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.logging.TerminationStore
import com.netflix.mediaclient.util.ElapsedTime
import com.netflix.mediaclient.util.ExceptionKinds
import com.netflix.mediaclient.util.ExceptionKinds.Kind
import com.netflix.mediaclient.util.JsonMapper

/**
 * Saves uncaught exceptions as game termination events.
 *
 * It is also registered for low memory notifications, which are saved
 * the same way.
 */
internal class UncaughtExceptionSaver(
    private val context: Context,
    appLifecycle: AppLifecycle,
) : ComponentCallbacks, AppLifecycle.Listener, GameTerminationHandler {

    /**
     * Starts false, so a termination that happens before the first onForeground call is recorded
     * as a background one.
     */
    private var isForeground: Boolean = false

    init {
        context.registerComponentCallbacks(this)
        appLifecycle.addListener(this)
    }

    override fun onUncaughtException(
        thread: Thread,
        e: Throwable,
        handler: Thread.UncaughtExceptionHandler
    ) {
        Log.d("threadException", "Saving uncaughtException...")
        saveException(e, Kind.unhandledException)
        // The event is saved before the delegate runs, because that handler may end the process;
        // the delegate still gets the original thread and throwable.
        handler.uncaughtException(thread, e)
    }

    /**
     * Saves the termination event to the store.
     * This method is also called by low memory notifications.
     */
    private fun saveException(throwable: Throwable, kind: ExceptionKinds.Kind) {
        Log.d("threadException", "Saving uncaughtException...")

        // Only Kind.lowMemory maps to oom; every other kind, unhandledException included, is
        // recorded as crash. The foreground flag is written both on the event and inside its
        // ErrorDetails.
        val terminationEvent = GameTermination(
            ElapsedTime.elapsed(),
            if (kind == Kind.lowMemory) TerminationType.oom else TerminationType.crash,
            isForeground,
            null,
            ErrorDetails(
                throwable.message,
                kind.name,
                isForeground,
                Log.getStackTraceString(throwable),
                null
            ),
            NetflixPlatformProvider.getGamePlaySessionId(),
            NetflixPlatformProvider.getGameSdkType(),
            null
        )

        // A failure to serialize or save is logged and swallowed, so it never takes the place of
        // the original crash on its way to the delegate handler.
        runCatching {
            TerminationStore.save(context, JsonMapper.mapper().toJson(terminationEvent))
        }.onFailure {
            Log.e("threadException", "Failed to save to preferences!", it)
        }
    }

    override fun onForeground(lifecycle: AppLifecycle) {
        isForeground = true
    }

    override fun onBackground(lifecycle: AppLifecycle) {
        isForeground = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        /* unused */
    }

    /**
     * Called as the system is running low on memory. Saves the error as
     * a low memory termination.
     */
    override fun onLowMemory() {
        // A new LowMemoryException provides the message and stack trace for ErrorDetails; it is
        // never thrown.
        val exception = LowMemoryException()
        Log.d("threadException", "Saving LowMemoryException...")
        saveException(exception, Kind.lowMemory)
    }

    companion object
}
