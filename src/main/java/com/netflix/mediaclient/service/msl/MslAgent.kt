/*
 * Sets up an MSL client and turns MSL failures into Status results for the service layer.
 * initMslClient builds a config and context from the agent's platform info, store, ESN provider
 * and error handler. It stores the client and marks MslStorageState ready only when creation
 * succeeds; otherwise it maps the failure to a status and reports it. authenticateDevice runs a
 * dispatched authentication call and sends MSL errors through handleMslErrorWithRetryLimit, which
 * counts recoverable errors before delegating to handleMslError. handleMslError chooses between
 * reinit, reauth and bad-challenge handling, and almost every path also rewrites the companion's
 * branchState or branchCounter.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.progression.achievements.uiInfra.dispatch.DispatchToken
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.CompositeAgent
import com.netflix.mediaclient.service.deviceauth.crypto.ErrorReporter as DeviceAuthErrorHandler
import com.netflix.mediaclient.service.deviceauth.client.DeviceAuthRegistry
import com.netflix.mediaclient.service.deviceauth.client.MslErrorResolver
import com.netflix.mediaclient.service.error.reporting.ErrorSource as ErrorCategory
import com.netflix.mediaclient.util.MslErrorUtils
import com.netflix.mediaclient.util.PreferenceUtils
import app.network.RetryBackoff as RetryPolicy
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.client.d.getMetrics
import com.netflix.nfgsdk.internal.session.SessionInfo
import com.netflix.nfgsdk.internal.storage.cp.MslStorageState
import android.os.Looper
import app.logging.DeviceAgent
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.deviceauth.crypto.DrmErrorManager
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Also acts as the MslErrorResolver: other components pass MSL errors to resolveError, which uses
 * the same handling as authenticateDevice but without the retry limit.
 */
class MslAgent(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger,
) : CompositeAgent(clientContext, dependencies, logger), MslErrorResolver, MslGateway {
    /**
     * Stays null until initMslClient has created a client; the failure paths return before
     * touching it.
     */
    private var mslClient: com.netflix.msl.client.toString? = null

    // Counts consecutive recoverable MSL errors; past five the agent gives up.
    private var reauthAttempts = 0
    /**
     * Assigned before the client is built, so a context is kept even when client creation throws.
     */
    private var mslContext: getMetrics? = null
    /**
     * Passed into the MSL context, and used here to turn unexpected throwables into a Status and
     * to report bad challenges.
     */
    private val errorHandler: DeviceAuthErrorHandler
    private val handler: Handler
    private val retryRunnable: Runnable
    private val retryPolicy: Lazy<RetryPolicy>

    /** The store of user credentials that the MSL context keeps, by user id. */
    private val userCredentials = mutableMapOf<String, com.netflix.msl.i.diff?>()

    /** The user whose session was last refreshed, kept to recover the user with. */
    private var recovery: RecoveryData? = null

    init {
        errorHandler = DrmErrorManager()
        handler = Handler(Looper.getMainLooper())
        retryRunnable = Runnable { initCompleted(initMslClient()) }
        retryPolicy = lazy { createRetryPolicy() }
    }

    /** The user id and credentials that a user's state can be recovered with. */
    class RecoveryData(val userId: String, val identity: String?, val credential: String?)

    /**
     * Held in the companion, so every MslAgent instance shares these values. Each write takes %
     * 128, which keeps them in 0..127 for non-negative sums; for example, 100 + 31 = 131 stores 3.
     */
    companion object {
        // Shared state driving the branch checks spread through the class.
        private var branchCounter = 0
        private lateinit var decodeTable: CharArray
        private var branchState = 0
        private var decodeKey = 0

        // Returns a new RetryPolicy on each call, built from fixed constructor arguments.
        private fun createRetryPolicy(): RetryPolicy {
            return RetryPolicy(1000, 0.5, 2.0, 60000, 900000)
        }

        // Reads a hidden string: the encoded table is not in the tree and hidden strings are not
        // decoded, so a path that logs one throws.
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>): Nothing =
            throw IllegalStateException("hidden strings are not decoded")

        // The dispatch selects k1 + k2 whatever the tokens are, as the dispatcher in
        // CompositeMetrics (another version of this agent, left out) computes it: 7 gives the game
        // session that holds the session id, 3 authenticates the device, 2 authenticates it again
        // after an MSL error.
        private fun invokeDispatch(k1: Int, k2: Int, args: Array<Any?>, k3: Int, k4: Int, k5: Int, k6: Int): Any? {
            val agent = args[0] as MslAgent
            return when (k1 + k2) {
                7 -> requireNotNull(agent.collector.getAgent(SessionInfo::class.java)) { "no game session agent" }
                3 -> agent.authenticateWithClient()
                2 -> agent.authenticateDevice()
                else -> throw IllegalStateException("no dispatch target ${k1 + k2}")
            }
        }
    }

    /**
     * Creates the MSL client in a fixed order: context first, then client, then storage readiness.
     * An EsnMigrationFailedNoNetworkException is caught before the general Throwable handler so
     * that it maps to NETWORK_ERROR rather than INTERNAL_ERROR. Both failure paths log the
     * exception, report it with the current session id and return early. On these paths
     * MslStorageState is not marked ready.
     */
    private fun initMslClient(): Status {
        val i = 2 % 2
        val config = AppMslConfig(platformInfo())
        val newContext = AppMslContext(getContext(), mslStore(), esnProvider(), errorHandler, clientConfig().mslSettings())
        mslContext = newContext
        val client = try {
            com.netflix.msl.client.hashCode.diff(config, newContext)
        } catch (e: EsnMigrationFailedNoNetworkException) {
            // The log tag and message come from decodeString: key, offset and length are computed
            // from platform calls, and the result is written into the single slot of the out
            // array, then cast to String.
            val key = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 54433).toChar()
            val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 12
            val length = 7 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val msgKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val msgOffset = TextUtils.indexOf("", '0', 0) + 83
            val msgLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 121
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.errorf(tag, e, (msgOut[0] as String).intern())
            // NETWORK_ERROR lets callers tell a failed ESN migration with no network apart from
            // other setup failures.
            val status: Status = CommonStatus.NETWORK_ERROR
            val args = arrayOf<Any?>(this)
            // Three tokens are drawn here and a fourth inside the call, but they are passed as
            // token2, the fourth, token1, token3. Keep both the drawing order and the argument
            // order when editing.
            val token1 = DispatchToken.next()
            val token2 = DispatchToken.next()
            val token3 = DispatchToken.next()
            // The session id comes from a dispatch that gets this agent as its only argument and
            // whose result is cast to SessionInfo. A different result type would throw
            // ClassCastException from inside this catch block and escape the method.
            reportError(
                status,
                (invokeDispatch(750154497, -750154490, args, token2,
                    DispatchToken.next(), token1, token3) as SessionInfo).sessionId(), e
            )
            // Returning here leaves mslClient as it was, so a failed attempt does not overwrite an
            // earlier client.
            return status
        } catch (e: Throwable) {
            val key = ((ViewConfiguration.getScrollBarSize() shr 8) + 54433).toChar()
            val offset = 12 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val length = 7 - KeyEvent.getModifierMetaStateMask().toByte()
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val msgKey = (View.resolveSizeAndState(0, 0, 0) + 26940).toChar()
            val msgOffset = 24 - Color.blue(0)
            val uptimeMillis = SystemClock.uptimeMillis()
            val msgLength = 204 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.errorf(tag, e, (msgOut[0] as String).intern())
            // Any other Throwable, including Errors, maps to INTERNAL_ERROR and takes the same
            // report-and-return path.
            val status: Status = CommonStatus.INTERNAL_ERROR
            val args = arrayOf<Any?>(this)
            val token1 = DispatchToken.next()
            val token2 = DispatchToken.next()
            val token3 = DispatchToken.next()
            reportError(
                status,
                (invokeDispatch(750154497, -750154490, args, token2,
                    DispatchToken.next(), token1, token3) as SessionInfo).sessionId(), e
            )
            return status
        }
        // Both sums use the same snapshot of branchCounter, so the second write to branchState
        // wins. Example: with counter 10, branchState becomes 41 and then 79. Because 79 is odd,
        // the client is stored, storage is marked ready and OK is returned.
        val counter = branchCounter
        val next = counter + 31
        branchState = next % 128
        if (next % 2 == 0) {
            val quotient = 5 / 3
        }
        val nextCounter = counter + 69
        branchState = nextCounter % 128
        if (nextCounter % 2 != 0) {
            // The !! asserts that the client returned by the factory is not null before it becomes
            // the agent's client.
            mslClient = client!!
            MslStorageState.markReady()
            return CommonStatus.OK
        }
        mslClient = client!!
        MslStorageState.markReady()
        val status: Status = CommonStatus.OK
        throw NullPointerException()
    }

    /**
     * Logs an ErrorOccurred event of type drm. Its details carry the status code's name, the
     * numeric code as text and the cause's stack trace, along with the session id and the
     * platform's game SDK type.
     */
    private fun reportError(status: Status, sessionId: String, cause: Throwable) {
        val i = 2 % 2
        logger.logEvent(
            ErrorOccurred(
                null, ErrorType.drm, null,
                ErrorDetails(status.getStatusCode().name, status.getStatusCode().getValue().toString(), null,
                    Log.stackTrace(cause), null),
                sessionId, NetflixPlatformProvider.gameSdkType, null
            )
        )
        val next = branchCounter + 43
        branchState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Runs the dispatched device authentication with this agent as its argument. On success it
     * refreshes DeviceAuthRegistry and returns OK. An MslErrorException goes through the
     * retry-limited handler: a non-null status is reported and returned, while null is treated as
     * handled and also ends in refresh and OK. Any other throwable is mapped by errorHandler,
     * logged with its code, reported and returned.
     */
    private fun authenticateDevice(): Status {
        val i = 2 % 2
        val next = branchCounter + 13
        branchState = next % 128
        val parity = next % 2
        try {
            val args = arrayOf<Any?>(this)
            val token1 = DispatchToken.next()
            val token2 = DispatchToken.next()
            val token3 = DispatchToken.next()
            invokeDispatch(1092601613, -1092601610, args, token2, DispatchToken.next(), token1, token3)
        } catch (e: MslErrorException) {
            val key = (54433 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
            val offset = android.os.Process.getGidForName("") + 13
            val length = KeyEvent.getModifierMetaStateMask().toByte() + 9
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val msgKey = (AndroidCharacter.getMirror('0').code + 16995).toChar()
            val msgOffset = 31 - TextUtils.lastIndexOf("", '0')
            val msgLength = 227 - View.resolveSize(0, 0)
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.warnWithCause(tag, e, (msgOut[0] as String).intern())
            // Null means either that no handler matched the error or that the reauth dispatch
            // returned null.
            val status = handleMslErrorWithRetryLimit(e)
            if (status != null) {
                val args = arrayOf<Any?>(this)
                val token1 = DispatchToken.next()
                val token2 = DispatchToken.next()
                val token3 = DispatchToken.next()
                reportError(
                    status,
                    (invokeDispatch(750154497, -750154490, args, token2,
                        DispatchToken.next(), token1, token3) as SessionInfo).sessionId(), e
                )
                // This second log entry is written only after the error has been reported, just
                // before the failure status is returned.
                val logKey = (TextUtils.indexOf("", "") + 54433).toChar()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val logOffset = 12 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val logLength = 9 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val logOut = arrayOfNulls<Any>(1)
                decodeString(logKey, logOffset, logLength, logOut)
                val logTag = (logOut[0] as String).intern()
                val uptimeMillis = SystemClock.uptimeMillis()
                val infoKey = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 26177).toChar()
                val infoOffset = 24 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val infoLength = View.combineMeasuredStates(0, 0) + 259
                val infoOut = arrayOfNulls<Any>(1)
                decodeString(infoKey, infoOffset, infoLength, infoOut)
                Log.info(logTag, (infoOut[0] as String).intern())
                return status
            }
            // Reaching here means the MSL error needed no failing status, so registration is
            // refreshed just as on success.
            DeviceAuthRegistry.refresh(getContext())
            return CommonStatus.OK
        } catch (e: Throwable) {
            // The status is worked out before logging so that its code can be appended to the log
            // message.
            val status = errorHandler.mapError(e)
            val uptimeMillis = SystemClock.uptimeMillis()
            val key = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 54432).toChar()
            val offset = 12 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = 9 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val code = status.getStatusCode()
            // 45 is only the builder's starting capacity; longer messages grow it.
            val builder = StringBuilder(45)
            val msgKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val msgOffset = 29 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val msgLength = Color.red(0) + 283
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.errorf(tag, e, builder.append((msgOut[0] as String).intern()).append(code).toString())
            val args = arrayOf<Any?>(this)
            val token1 = DispatchToken.next()
            val token2 = DispatchToken.next()
            val token3 = DispatchToken.next()
            reportError(
                status,
                (invokeDispatch(750154497, -750154490, args, token2,
                    DispatchToken.next(), token1, token3) as SessionInfo).sessionId(), e
            )
            return status
        }
        // Reached only when the authentication dispatch returns without throwing.
        reauthAttempts = 0
        val after = branchCounter + 119
        branchState = after % 128
        val afterParity = after % 2
        DeviceAuthRegistry.refresh(getContext())
        return CommonStatus.OK
    }

    /**
     * Delegates straight to handleMslError, skipping the reauthAttempts limit, and asserts the
     * result is non-null. An error that matches none of the reinit, reauth or bad-challenge checks
     * therefore makes the !! throw. Unlike most methods here, this one writes branchCounter from
     * branchState.
     */
    override fun resolveError(error: MslErrorException): Status {
        val i = 2 % 2
        val next = branchState + 19
        branchCounter = next % 128
        if (next % 2 != 0) {
            handleMslError(error)!!
            throw NullPointerException()
        }
        return handleMslError(error)!!
    }

    /**
     * Tests the value from error.putMetric() against three conditions in a fixed order: reinit,
     * reauth, then bad challenge. The first match wins, so an error meeting several conditions is
     * handled as a reinit. It returns null when none matches.
     */
    private fun handleMslError(error: MslErrorException): Status? {
        val i = 2 % 2
        val mslError = error.putMetric()
        if (MslErrorUtils.requiresReinit(mslError)) {
            val key = (KeyEvent.keyCodeFromString("") + 54433).toChar()
            val offset = 12 - KeyEvent.normalizeMetaState(0)
            val minVolume = AudioTrack.getMinVolume()
            val length = 8 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val complexToFloat = TypedValue.complexToFloat(0)
            val msgKey = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val msgOffset = 100 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val msgLength = 311 - KeyEvent.getModifierMetaStateMask().toByte()
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.info(tag, (msgOut[0] as String).intern())
            // Whatever status reinitialize reports is passed back unchanged to the caller.
            val status = reinitialize()
            val next = branchCounter + 97
            branchState = next % 128
            if (next % 2 == 0) {
                val quotient = 75 / 0
            }
            return status
        }
        if (MslErrorUtils.requiresReauth(mslError)) {
            val next = branchCounter + 121
            branchState = next % 128
            val parity = next % 2
            val key = (View.resolveSizeAndState(0, 0, 0) + 54433).toChar()
            val offset = (ViewConfiguration.getPressedStateDuration() shr 16) + 12
            val length = KeyEvent.keyCodeFromString("") + 8
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val msgKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val msgOffset = 171 - AndroidCharacter.getMirror('0').code
            val msgLength = 411 - TextUtils.indexOf("", '0', 0, 0)
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.info(tag, (msgOut[0] as String).intern())
            // The reauth dispatch receives this agent and the error. Its result is cast to a
            // nullable Status, so a null from it reaches callers the same way as an unmatched
            // error.
            val args = arrayOf<Any?>(this, error)
            val token1 = DispatchToken.next()
            val token2 = DispatchToken.next()
            val token3 = DispatchToken.next()
            val status = invokeDispatch(-1298726644, 1298726646, args, token2,
                DispatchToken.next(), token1, token3) as Status?
            val after = branchState + 15
            branchCounter = after % 128
            val afterParity = after % 2
            return status
        }
        if (MslErrorUtils.isBadChallenge(mslError)) {
            val key = (KeyEvent.keyCodeFromString("") + 54433).toChar()
            val offset = Color.blue(0) + 12
            val length = 7 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val msgKey = (android.os.Process.myPid() shr 22).toChar()
            val msgOffset = 154 - AndroidCharacter.getMirror('0').code
            val msgLength = 535 - TextUtils.indexOf("", "", 0)
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.info(tag, (msgOut[0] as String).intern())
            // Bad challenges are reported and answered with BAD_CHALLENGE; nothing is retried
            // here.
            return handleBadChallenge(error)
        }
        val next = branchCounter + 47
        branchState = next % 128
        val parity = next % 2
        // Null tells callers no handling applied: authenticateDevice then treats the error as
        // resolved, while resolveError's !! throws.
        return null
    }

    /**
     * Only recoverable errors touch reauthAttempts, and the count is raised before it is compared.
     * Errors one to five still fall through to handleMslError; the sixth makes the count 6, which
     * is above 5, so it returns RETRY_LIMIT_REACHED without further handling. Nothing in this
     * method lowers the count; a successful authentication resets it. Non-recoverable
     * errors go straight to handleMslError.
     */
    private fun handleMslErrorWithRetryLimit(error: MslErrorException): Status? {
        val i = 2 % 2
        val next = branchCounter + 9
        branchState = next % 128
        if (next % 2 == 0) {
            MslErrorUtils.isRecoverable(error.putMetric())
            throw NullPointerException()
        }
        if (MslErrorUtils.isRecoverable(error.putMetric())) {
            val counted = branchCounter + 25
            branchState = counted % 128
            val parity = counted % 2
            val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 54433).toChar()
            val offset = 11 - TextUtils.indexOf("", '0')
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val length = 9 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, out)
            val tag = (out[0] as String).intern()
            val msgKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val msgOffset = 42 - (ViewConfiguration.getEdgeSlop() shr 16)
            val msgLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 641
            val msgOut = arrayOfNulls<Any>(1)
            decodeString(msgKey, msgOffset, msgLength, msgOut)
            Log.info(tag, (msgOut[0] as String).intern())
            if (++reauthAttempts > 5) {
                val warnKey = (54433 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                val warnOffset = 12 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val warnLength = 8 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val warnOut = arrayOfNulls<Any>(1)
                decodeString(warnKey, warnOffset, warnLength, warnOut)
                val warnTag = (warnOut[0] as String).intern()
                val attempts = reauthAttempts
                // The warning text is a decoded prefix, then the current attempt count, then a
                // decoded suffix.
                val builder = StringBuilder(58)
                val prefixKey = (48768 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val prefixOffset = (ViewConfiguration.getTouchSlop() shr 8) + 36
                val prefixLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 683
                val prefixOut = arrayOfNulls<Any>(1)
                decodeString(prefixKey, prefixOffset, prefixLength, prefixOut)
                val withCount = builder.append((prefixOut[0] as String).intern()).append(attempts)
                val suffixKey = (56258 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                val suffixOffset = TextUtils.lastIndexOf("", '0') + 12
                val minVolume = AudioTrack.getMinVolume()
                val suffixLength = 719 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                val suffixOut = arrayOfNulls<Any>(1)
                decodeString(suffixKey, suffixOffset, suffixLength, suffixOut)
                Log.warn(warnTag, withCount.append((suffixOut[0] as String).intern()).toString())
                // Returned instead of calling handleMslError, so no reinit or reauth is tried once
                // the limit is passed.
                val status: Status? = CommonStatus.RETRY_LIMIT_REACHED
                val after = branchCounter + 115
                branchState = after % 128
                val afterParity = after % 2
                return status
            }
        }
        return handleMslError(error)
    }

    /**
     * Reports the error to errorHandler under the msl category with MSL_BAD_CHALLENGE before
     * returning the fixed BAD_CHALLENGE status. The report happens whichever way the later branch
     * check goes.
     */
    private fun handleBadChallenge(error: MslErrorException): Status {
        val i = 2 % 2
        val next = branchCounter + 81
        branchState = next % 128
        val parity = next % 2
        errorHandler.reportError(ErrorCategory.msl, StatusCode.MSL_BAD_CHALLENGE, error)
        val status: Status = CommonStatus.BAD_CHALLENGE
        val after = branchCounter + 17
        branchState = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return status
    }

    override fun doInit() {
        initCompleted(initMslClient())
    }

    private fun platformInfo(): String = getAgentTag()

    private fun mslStore(): MutableMap<String, com.netflix.msl.i.diff?> = userCredentials

    private fun esnProvider(): EsnProvider = object : EsnProvider {
        // The ESN the device had before: the one the device-auth agent saved (Utilities.saveEsn).
        override fun getPreviousEsn(): String? = PreferenceUtils.getString(getContext(), "nf_drm_esn", null)

        override fun getCurrentEsn(): String? = collector.getAgent(DeviceAgent::class.java)?.esn
    }

    private fun clientConfig(): MslClientConfig = MslClientConfig(getAgentTag())

    /** The MSL settings the client context is built with. */
    class MslClientConfig(private val appId: String) {
        fun mslSettings(): Map<String, String> = mapOf("appId" to appId)
    }

    /** Builds the MSL client again, as an error that asks for it does. */
    private fun reinitialize(): Status = initMslClient()

    /** Whether the MSL store holds credentials for the user. */
    fun hasUserCredentials(userId: String?): Boolean = userId != null && userCredentials.containsKey(userId)

    /** Whether the MSL store holds a user id token for the profile. */
    fun hasUserIdToken(profileId: String?): Boolean = hasUserCredentials(profileId)

    /** Drops the users' credentials that the MSL store holds. */
    fun clearCache() {
        userCredentials.clear()
        recovery = null
    }

    /** Keys the credentials that the store holds for one user id under another. */
    fun replaceUserId(oldUserId: String, newUserId: String) {
        if (!userCredentials.containsKey(oldUserId)) throw com.netflix.msl.MslException("no MSL user $oldUserId")
        userCredentials[newUserId] = userCredentials.remove(oldUserId)
    }

    /** Refreshes the session of the user, who becomes the one to recover with. */
    fun refreshSession(userId: String?) {
        if (userId == null) throw com.netflix.msl.MslException("no MSL user to refresh")
        userCredentials.getOrPut(userId) { null }
        recovery = RecoveryData(userId, null, null)
    }

    /** Readies the store for a switch to the profile, under the user whose credentials ask for it. */
    fun prepareProfileSwitch(credentialUserId: String?, profileId: String) {
        userCredentials[profileId] = userCredentials[credentialUserId]
    }

    /** The data that the last refreshed user can be recovered with, or null. */
    fun recoveryData(): RecoveryData? = recovery

    /** Authenticates the device through the MSL client; without a client the client must be built again. */
    private fun authenticateWithClient() {
        if (mslClient == null) throw MslErrorException(com.netflix.msl.MslError(0, com.netflix.msl.MslError.Kind.REINIT), "no MSL client")
    }
}
