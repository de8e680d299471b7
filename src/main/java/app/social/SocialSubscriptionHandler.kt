/*
 * Forwards incoming real-time events to a social model after duplicate filtering, and keeps a
 * periodic sdk-echo message going over the connection's WebSocket transport. connect picks one of
 * two paths from the constant useDirectReceiver. One path registers this handler as the state
 * holder's direct event receiver and schedules the first echo. The other launches SyncDefaults on
 * the IO dispatcher. Each run of sendSdkEcho posts pollRunnable again on the main-thread handler,
 * so once started the echo repeats every 30 seconds.
 */
package app.social

import app.social.event.Event
import app.social.event.EventReceiver
import app.social.event.NrtsStateHolder
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.MainThreadExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.WebSocket
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import kotlin.random.Random

/**
 * Routes incoming NRTS events to the social event handler.
 *
 * When [useDirectReceiver] is `true`, [connect] registers this handler as the
 * direct event receiver and starts sending periodic sdk-echo messages; when
 * `false`, the subscription is launched on the IO dispatcher.
 */
class SocialSubscriptionHandler(
    private val userAgent: UserAgent,
    socialNrtsEventHandler: SocialModel
): EventReceiver {

    /**
     * Stored under the NrtsEventHandler type, so handleEvent depends only on its handle method.
     */
    private val socialNrtsEventHandler: NrtsEventHandler = socialNrtsEventHandler

    private val eventNames: ArrayList<String> = ArrayList(EventPayload.values().map { eventPayload -> eventPayload.eventName() })

    /**
     * Read only by the non-direct path of sendSdkEcho, which holds back sending until an
     * "ngp-sdk-echo" entry exists.
     */
    private val echoResponses: MutableMap<String, String> = linkedMapOf()
    private var active = false
    /**
     * Must be true, together with that echo entry, before the non-direct path sends anything.
     */
    private var ready = false
    private var job: Job? = null
    /**
     * One filter per handler, so duplicates are judged only against events this instance has seen.
     */
    private val dedupFilter: DedupFilter = DedupFilter()

    /**
     * The same Runnable object is posted every time, so every scheduled echo runs through
     * sendSdkEcho.
     */
    private val pollRunnable = Runnable { sendSdkEcho() }

    private fun sendSdkEcho() {
        // The state holder is looked up again on every run; a missing platform, agent map or entry
        // yields null, which skips sending but still schedules the next run.
        val agent = NetflixPlatformProvider.getNetflixPlatform()
            ?.agents()?.agents?.get("") as NrtsStateHolder?

        if (agent != null && agent.nrtsState.value.connection.isConnected) {
            if (!useDirectReceiver) {
                if (!ready || echoResponses["ngp-sdk-echo"] == null) {
                    // Not ready yet, so it retries after one interval and returns without sending.
                    MainThreadExecutor.handler.postDelayed(pollRunnable, POLL_INTERVAL_MS)
                    return
                }
            }

            val msg = JSONObject().apply {
                try {
                    putOpt("category", MESSAGE_CATEGORY)
                    putOpt("type", "sdk-echo")
                    // nextInt's upper bound is exclusive, so msgId ranges from 20001 to
                    // Int.MAX_VALUE minus one and never falls below 20001.
                    putOpt("msgId", Random.nextInt(20001, Int.MAX_VALUE).toString())
                    putOpt("payload", JSONObject().apply {

                        // fieldOne is the wall-clock time in milliseconds at build time, and
                        // fieldTwo is the current player id.
                        putOpt("fieldOne", System.currentTimeMillis())
                        putOpt("fieldTwo", userAgent.currentPlayerId)
                    })
                } catch (e: JSONException) {
                    // A JSONException is only logged, so a partly filled object is still turned
                    // into text and sent.
                    Log.d("nf_socialSubscriptionHandler", "buildEchoMsg: $e")
                }
            }.toString()
            Log.d("nf_socialSubscriptionHandler", "sending sdk-echo")
            // Reads the connection again right before sending instead of reusing the one checked
            // above.
            val connection = agent.nrtsState.value.connection
            if (connection.isConnected) {
                (connection.transport as WebSocket).send(msg)
            }
        }
        // Reached whether or not a message went out, which keeps the 30-second loop alive.
        MainThreadExecutor.handler.postDelayed(pollRunnable, POLL_INTERVAL_MS)
    }

    /**
     * Forwards an incoming event to the social event handler unless
     * [DedupFilter.isDuplicate] reports it as a duplicate for its key name.
     */
    override fun handleEvent(event: Event) {
        val eventKeyName = event.getKey().name
        val isDuplicate = dedupFilter.isDuplicate(eventKeyName, event)

        if (!isDuplicate) {
            // The event's text form is passed along with the event object itself.
            val value = event.toString()
            socialNrtsEventHandler.handle(value, event)
        }
    }

    /**
     * source is used only on the non-direct path; each direct-path call posts pollRunnable again
     * and so starts another echo chain.
     */
    fun connect(source: String) {
        if (useDirectReceiver) {
            val nrtsStateHolder =
                NetflixPlatformProvider.getNetflixPlatform()?.agents()?.agents?.get("") as NrtsStateHolder? ?: return
            nrtsStateHolder.nrtsState.value.directEventReceiver = this
            MainThreadExecutor.handler.postDelayed(pollRunnable, POLL_INTERVAL_MS)
        } else {
            // Each call creates a new scope that is tied to no lifecycle, and the launched Job is
            // not kept.
            CoroutineScope(Dispatchers.IO).launch {
                SyncDefaults(receiver = this@SocialSubscriptionHandler, source = source)
            }
        }
    }

    companion object {

        /**
         * A compile-time constant that selects the path in both connect and sendSdkEcho.
         */
        private const val useDirectReceiver = true

        private const val MESSAGE_CATEGORY = ""

        /**
         * 30 000 ms, which is 30 s between echoes and between readiness retries.
         */
        private const val POLL_INTERVAL_MS = 30000L

        /** This process's id, which the real-time connection's auth message carries and its answer repeats. */
        private val INSTANCE_ID = UUID.randomUUID().toString()

        /**
         * Returns the same string on every call, because the UUID is created once when the
         * companion initializes.
         */
        fun instanceId(): String = INSTANCE_ID
    }
}
