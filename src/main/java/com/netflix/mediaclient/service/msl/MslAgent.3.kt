/*
 * Prepares MSL requests for sending and keeps the device clock in line with the server.
 * sendRequest casts each request to MSLVolleyRequest and sets the MSL client on it first. It then
 * attaches the request agent, logging agent, user agent, this object as callback, the context and
 * the handler, and notifies the request agent. Last, applyUserCredentials picks a user credential
 * registry for the request. syncServerTime stores a server time adjusted by half of the measured
 * round trip. Every member advances the shared companion counters flowCounter and flowToggle on
 * entry and exit, so the order of calls decides the branches they take.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Handler
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.games.progression.achievements.uiInfra.support.DispatchKeys
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.deviceauth.api.DeviceAuthProvider
import com.netflix.mediaclient.service.deviceauth.api.MslAccess
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.requests.RequestAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ServerTimeUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.backoff.ExponentialBackoff
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

/**
 * Serves as the MslAccess entry point and is also the MslRequestCallback that sendRequest gives to
 * every request, so callbacks for requests it sends come back to this instance.
 */
class MslAgent : ServiceAgent,
    MslAccess,
    MslRequestCallback {
    /**
     * Must be assigned before verifyWithClient, notifyClient or invokeClientValue run, because
     * reading a lateinit property too early throws UninitializedPropertyAccessException. In
     * sendRequest that read happens inside the try, so the error is logged and the request is
     * dropped.
     */
    private lateinit var mslClient: com.netflix.msl.client.toString
    private val deviceAuthProvider: DeviceAuthProvider
    /**
     * The same handler goes to every request configured in sendRequest.
     */
    private val handler: Handler
    private val scheduledRunnable: Runnable
    /**
     * Resolved on first access, which only happens through invokeLoggingAgent; later reads return
     * the same instance.
     */
    private val loggingAgentLazy: Lazy<LoggingAgent>
    /**
     * Resolved on first access through getUserAgent.
     */
    private val userAgentLazy: Lazy<UserAgent>

    /**
     * Reads the server time from the response and stores it with a correction for half of the
     * round trip. If the response fails the isValid check, it returns without changing the stored
     * time.
     */
    private fun syncServerTime(response: com.netflix.android.org.json.diff, roundTripMs: Long) {
        val zero = 2 % 2
        // The parity of the entry step picks which set of decodeString arguments is used for the
        // validity key. Example: flowToggle 0 gives 69, which is odd, so the first branch runs and
        // flowCounter becomes 69.
        val entryStep = flowToggle + 69
        flowCounter = entryStep % 128
        if (entryStep % 2 != 0) {
            val key = (ViewConfiguration.getDoubleTapTimeout() - 108).toChar()
            val length = (ViewConfiguration.getMaximumDrawingCacheSize() ushr 91) * 23
            val offset = 26200 - ImageFormat.getBitsPerPixel(1)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, length, offset, out)
            if (!response.isValid((out[0] as String).intern())) {
                val exitStep = flowToggle + 9
                flowCounter = exitStep % 128
                val exitParity = exitStep % 2
                return
            }
        } else {
            val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val length = 18 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val offset = ImageFormat.getBitsPerPixel(0) + 2020
            val out = arrayOfNulls<Any>(1)
            decodeString(key, length, offset, out)
            if (!response.isValid((out[0] as String).intern())) {
                val exitStep = flowToggle + 9
                flowCounter = exitStep % 128
                val exitParity = exitStep % 2
                return
            }
        }
        // Each comparison chain turns a platform value into -1, 0 or 1. PointF.length(0, 0) is 0,
        // so timeLength is 18. elapsedRealtime is positive once the device is running, so
        // timeOffset is 2019.
        val timeKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val pointLength = PointF.length(0.0f, 0.0f)
        val timeLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 18
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val timeOffset = 2020 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val timeOut = arrayOfNulls<Any>(1)
        decodeString(timeKey, timeLength, timeOffset, timeOut)
        val serverTime = com.netflix.mediaclient.service.msl.CompositeMetrics((timeOut[0] as String).intern())
        val tagKey = (((Process.getThreadPriority(0) + 20) shr 6) + 54433).toChar()
        val tagLength = KeyEvent.normalizeMetaState(0) + 12
        val tagOffset = TextUtils.getTrimmedLength("") + 8
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagKey, tagLength, tagOffset, tagOut)
        val tag = (tagOut[0] as String).intern()
        // The capacity of 111 is only a starting size; StringBuilder grows if the log text is
        // longer.
        val builder = StringBuilder(111)
        val prefixKey = View.MeasureSpec.getMode(0).toChar()
        val prefixLength = (ViewConfiguration.getTapTimeout() shr 16) + 52
        val minVolume = AudioTrack.getMinVolume()
        val prefixOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2037
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixKey, prefixLength, prefixOffset, prefixOut)
        val withTime = builder.append((prefixOut[0] as String).intern()).append(serverTime)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val suffixKey = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
        val suffixLength = Color.argb(0, 0, 0, 0) + 19
        val suffixOffset = 2088 - TextUtils.indexOf("", '0', 0)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixKey, suffixLength, suffixOffset, suffixOut)
        // The debug line holds a decoded prefix, the server time, a decoded suffix and the
        // round-trip time, all under a decoded tag.
        Log.debug(tag, withTime.append((suffixOut[0] as String).intern()).append(roundTripMs).toString())
        // Seconds from the response, shifted by half of the measured duration
        ServerTimeUtils.setServerTime(getContext(), serverTime * 1000L + roundTripMs / 2L)
        // The exit step here is the same one used by the early returns, so the counters end in the
        // same state on every path out.
        val logStep = flowToggle + 91
        flowCounter = logStep % 128
        val logParity = logStep % 2
        val exitStep = flowToggle + 9
        flowCounter = exitStep % 128
        val exitParity = exitStep % 2
    }

    /**
     * Returns the result of the client's set call unchanged. The two strings are passed in the
     * order they arrive.
     */
    override fun verifyWithClient(first: String, second: String): Boolean {
        val zero = 2 % 2
        val entryStep = flowToggle + 49
        flowCounter = entryStep % 128
        val entryParity = entryStep % 2
        return mslClient.set(first, second)
    }

    /**
     * Both branches pick mslClient, and the call on the client is made after the branch.
     */
    override fun notifyClient() {
        val zero = 2 % 2
        val entryStep = flowToggle + 71
        flowCounter = entryStep % 128
        val client: com.netflix.msl.client.toString
        if (entryStep % 2 != 0) {
            client = mslClient
        } else {
            client = mslClient
        }
        client.equals()
    }

    /**
     * A null key returns false without consulting CompositeMetrics. Otherwise the method returns
     * true whenever CompositeMetrics(key) gives a non-null result. Unlike most members, it reads
     * flowCounter and writes flowToggle.
     */
    override fun hasClientEntry(key: String?): Boolean {
        val zero = 2 % 2
        val entryStep = flowCounter + 119
        flowToggle = entryStep % 128
        val entryParity = entryStep % 2
        if (key == null) {
            return false
        }
        if (com.netflix.mediaclient.service.msl.CompositeMetrics(key) != null) {
            val foundStep = flowCounter + 39
            flowToggle = foundStep % 128
            val foundParity = foundStep % 2
            return true
        }
        return false
    }

    override fun sendRequest(request: MSLRequest) {
        val zero = 2 % 2
        // The cast sits outside the try. A request that is not an MSLVolleyRequest throws
        // ClassCastException to the caller before any setup happens.
        val volleyRequest = request as MSLVolleyRequest<*>
        // The client is set first. If that throws anything, the error is logged and the method
        // returns, so none of the other setters run and the request agent is not notified.
        try {
            volleyRequest.setMslClient(mslClient)
        } catch (e: Throwable) {
            val tagKey = (KeyEvent.getDeadChar(0, 0) + 54433).toChar()
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val tagLength = 13 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
            val tagOffset = 7 - KeyEvent.getModifierMetaStateMask().toByte()
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagKey, tagLength, tagOffset, tagOut)
            val tag = (tagOut[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val messageKey = (4262 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val messageLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 152
            val messageOffset = (ViewConfiguration.getTapTimeout() shr 16) + 2108
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageKey, messageLength, messageOffset, messageOut)
            Log.error(tag, e, (messageOut[0] as String).intern())
            return
        }
        val queueStep = flowCounter + 53
        flowToggle = queueStep % 128
        val queueParity = queueStep % 2
        // Device auth is obtained before any agents are attached to the request.
        obtainDeviceAuth()
        volleyRequest.setRequestAgent(getRequestAgent())
        // This object is the only argument. Four fresh keys are drawn from DispatchKeys.Provider
        // and passed in the order second, a fourth one drawn inline, first, third. The result is
        // cast to a nullable LoggingAgent.
        val args = arrayOf<Any?>(this)
        val firstKey = DispatchKeys.Provider.nextKey()
        val secondKey = DispatchKeys.Provider.nextKey()
        val thirdKey = DispatchKeys.Provider.nextKey()
        volleyRequest.setLoggingAgent(
            dispatch(-4431397, 4431402, args, secondKey, DispatchKeys.Provider.nextKey(), firstKey, thirdKey) as LoggingAgent?,
        )
        volleyRequest.setUserAgent(getUserAgent())
        volleyRequest.setRequestCallback(this)
        volleyRequest.setContext(getContext())
        volleyRequest.setHandler(handler)
        // The request agent is notified after all setters have run but before the credential
        // registry is chosen.
        getRequestAgent().notifyRequest()
        applyUserCredentials(volleyRequest)
        val doneStep = flowCounter + 97
        flowToggle = doneStep % 128
        val doneParity = doneStep % 2
    }

    /**
     * Only NetflixApolloMslVolleyRequest instances go through the header step. That step reads a
     * user id from the request headers, logs it, and when the id is present sets a per-user
     * registry and stores the id's prefix back into the headers. Any registry still missing after
     * that gets the default one.
     */
    private fun applyUserCredentials(request: MSLVolleyRequest<*>) {
        val zero = 2 % 2
        if (request is NetflixApolloMslVolleyRequest) {
            try {
                val headers = request.getHeaders()
                val mapKeyKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val mapKeyLength = 31 - View.MeasureSpec.getSize(0)
                val mapKeyOffset = TextUtils.getCapsMode("", 0, 0) + 2261
                val mapKeyOut = arrayOfNulls<Any>(1)
                decodeString(mapKeyKey, mapKeyLength, mapKeyOffset, mapKeyOut)
                val userId = headers[(mapKeyOut[0] as String).intern()]
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val tagKey = (54433 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                val tagLength = (Process.myTid() shr 22) + 12
                val tagOffset = 8 - (KeyEvent.getMaxKeyCode() shr 16)
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val builder = StringBuilder(41)
                val prefixKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val prefixLength = 25 - TextUtils.indexOf("", "", 0)
                val prefixOffset = -16774924 - Color.rgb(0, 0, 0)
                val prefixOut = arrayOfNulls<Any>(1)
                decodeString(prefixKey, prefixLength, prefixOffset, prefixOut)
                Log.debug(tag, builder.append((prefixOut[0] as String).intern()).append(userId).toString())
                // The per-user branch runs only when StringUtils.isNotEmpty accepts userId.
                // Otherwise the default registry below applies.
                if (StringUtils.isNotEmpty(userId)) {
                    val foundStep = flowCounter + 111
                    flowToggle = foundStep % 128
                    val foundParity = foundStep % 2
                    val mslUserCredentialRegistry = getUserAgent().getMSLUserCredentialRegistry(userId)
                    request.setUserCredentialRegistry(mslUserCredentialRegistry)
                    val checkedHeaders = headers!!
                    val minVolume = AudioTrack.getMinVolume()
                    val keyKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                    val keyLength = ExpandableListView.getPackedPositionType(0L) + 31
                    val keyOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2261
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeString(keyKey, keyLength, keyOffset, keyOut)
                    val mapKey = (keyOut[0] as String).intern()
                    val checkedUserId = userId!!
                    // Only the first five characters are kept in the map
                    val userIdPrefix = checkedUserId.substring(0, Math.min(checkedUserId.length, 5))
                    // The prefix is written into the same headers map under the key decoded just
                    // above.
                    checkedHeaders.put(mapKey, userIdPrefix)
                }
            } catch (e: Exception) {
                val tagKey = ((Process.myTid() shr 22) + 54433).toChar()
                val tagLength = 12 - Color.blue(0)
                val tagOffset = 8 - View.combineMeasuredStates(0, 0)
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(tagKey, tagLength, tagOffset, tagOut)
                val tag = (tagOut[0] as String).intern()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val messageKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                val messageLength = 21 - TextUtils.indexOf("", "")
                val messageOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2317
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(messageKey, messageLength, messageOffset, messageOut)
                Log.warn(tag, (messageOut[0] as String).intern())
            }
        }
        // Requests that skipped the header step, or failed before a registry was set, get the
        // registry from the no-argument getMSLUserCredentialRegistry.
        if (request.getUserCredentialRegistry() == null) {
            val fallbackStep = flowToggle + 25
            flowCounter = fallbackStep % 128
            val fallbackParity = fallbackStep % 2
            request.setUserCredentialRegistry(getUserAgent().getMSLUserCredentialRegistry())
            return
        }
        // This logging path runs only when a registry was already present. It records the agent
        // name and the chosen registry under a decoded tag.
        val tagKey = (-16722783 - Color.rgb(0, 0, 0)).toChar()
        val tagLength = ((Process.getThreadPriority(0) + 20) shr 6) + 12
        val tagOffset = Gravity.getAbsoluteGravity(0, 0) + 8
        val tagOut = arrayOfNulls<Any>(1)
        decodeString(tagKey, tagLength, tagOffset, tagOut)
        val tag = (tagOut[0] as String).intern()
        val agentName = getAgentName()
        val registry = request.getUserCredentialRegistry()
        val builder = StringBuilder(90)
        val prefixKey = (Process.getGidForName("") + 31437).toChar()
        val complexFloat = TypedValue.complexToFloat(0)
        val prefixLength = (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 8
        val prefixOffset = 2338 - ExpandableListView.getPackedPositionGroup(0L)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixKey, prefixLength, prefixOffset, prefixOut)
        val withName = builder.append((prefixOut[0] as String).intern()).append(agentName)
        val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val suffixKey = (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1).toChar()
        val suffixLength = 50 - TextUtils.indexOf("", "")
        val suffixOffset = 2346 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixKey, suffixLength, suffixOffset, suffixOut)
        Log.debug(tag, withName.append((suffixOut[0] as String).intern()).append(registry).toString())
    }

    /**
     * The !! turns a missing RequestAgent in the registry into a NullPointerException. Example:
     * flowCounter 0 gives 79, which is odd, so the agent is returned.
     */
    private fun getRequestAgent(): RequestAgent {
        val zero = 2 % 2
        val entryStep = flowCounter + 79
        flowToggle = entryStep % 128
        val entryParity = entryStep % 2
        val registry = getAgentRegistry()
        if (entryParity != 0) {
            return registry.getAgent(RequestAgent::class.java)!!
        }
        val requestAgent = registry.getAgent(RequestAgent::class.java)!!
        return requestAgent
    }

    /**
     * Reads the lazy user agent, which resolves it on first use, and then advances the counters
     * from flowToggle.
     */
    private fun getUserAgent(): UserAgent {
        val zero = 2 % 2
        val entryStep = flowCounter + 79
        flowToggle = entryStep % 128
        val entryParity = entryStep % 2
        val value = userAgentLazy.value
        val exitStep = flowToggle + 47
        flowCounter = exitStep % 128
        return value
    }

    /**
     * Companion state is shared by all MslAgent instances, so calls on one instance change the
     * branches another instance takes.
     */
    companion object {
        // Branch counters shared by the members of this class
        private var flowCounter = 0
        /**
         * Every write has the form (other counter + positive constant) % 128 and both counters
         * start at 0, so each always stays in 0..127.
         */
        private var flowToggle = 0
        private var flowSeed = 0

        /**
         * Builds a new ExponentialBackoff with fixed arguments on each call; nothing is cached
         * here.
         */
        private fun createBackoffPolicy(): ExponentialBackoff {
            return ExponentialBackoff(1000, 0.5, 2.0, 60000, 900000)
        }

        @JvmStatic
        private fun invokeClientPair(args: Array<Any?>): Any? {
            val agent = args[0] as MslAgent
            val first = args[1] as String
            val second = args[2] as String
            val zero = 2 % 2
            val entryStep = flowCounter + 109
            flowToggle = entryStep % 128
            val entryParity = entryStep % 2
            com.netflix.mediaclient.service.msl.CompositeMetrics(first, second)
            return null
        }

        @JvmStatic
        private fun invokeClientValue(args: Array<Any?>): Any? {
            val agent = args[0] as MslAgent
            val zero = 2 % 2
            val entryStep = flowCounter + 85
            flowToggle = entryStep % 128
            val entryParity = entryStep % 2
            val valid = agent.mslClient.CompositeMetricsCollectorBuilder()
            val exitStep = flowToggle + 105
            flowCounter = exitStep % 128
            return valid
        }

        @JvmStatic
        private fun invokeLoggingAgent(args: Array<Any?>): Any? {
            val agent = args[0] as MslAgent
            val zero = 2 % 2
            val entryStep = flowCounter + 93
            flowToggle = entryStep % 128
            val entryParity = entryStep % 2
            val value = agent.loggingAgentLazy.value
            return value
        }

        @JvmStatic
        private fun createLoggingAgent(agent: MslAgent): LoggingAgent {
            val zero = 2 % 2
            val entryStep = flowToggle + 113
            flowCounter = entryStep % 128
            val entryParity = entryStep % 2
            val loggingAgent = agent.getAgentRegistry().getAgent(LoggingAgent::class.java)
            val exitStep = flowCounter + 125
            flowToggle = exitStep % 128
            val exitParity = exitStep % 2
            return loggingAgent
        }
    }
}
