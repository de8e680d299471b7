/*
 * Debounces retry broadcasts. Each broadcast cancels any pending run of the platform's
 * retryRunnable on its handler and schedules it again one second later, so only the last broadcast
 * in a burst triggers a run.
 */
package app.platform.agent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformImpl

// Receiver that reposts the platform's runnable one second after each broadcast
class DelayedRetryReceiver(private val platform: NetflixPlatformImpl) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.info(logTag, msgReceived)
        // Removing first keeps repeated broadcasts from queuing several runs; broadcasts at 0 ms
        // and 400 ms give a single run at 1400 ms.
        platform.handler.removeCallbacks(platform.retryRunnable)
        platform.handler.postDelayed(platform.retryRunnable, 1000)
    }

    companion object {

        /**
         * initStrings decrypts these once when the companion loads; logTag and msgReceived make up
         * the log line in onReceive.
         */
        private var handlerPropertyName: String = ""
        private var msgReceived: String = ""
        private var logTag: String = ""
        private var paramContext: String = ""
        private var paramIntent: String = ""

        init {
            initStrings(initializing = false)
        }

        fun initStrings(initializing: Boolean) {
            if (initializing) {
                initStrings(initializing = false)
            }
            handlerPropertyName = StatusDispatchLambda.decrypt("")
            msgReceived = StatusDispatchLambda.decrypt("")
            logTag = StatusDispatchLambda.decrypt("")
            paramContext = StatusDispatchLambda.decrypt("")
            paramIntent = StatusDispatchLambda.decrypt("")
        }
    }
}
