/*
 * Sends crash reports, handled exceptions, ANRs and native faults to a Backtrace endpoint, on top
 * of the shared CrashReporter base class. initialize must run first, because it builds the client
 * and the breadcrumb database that every later call uses; until then those calls quietly do
 * nothing. Attachment files are only gathered in a set, and their paths are read at send time by
 * the before-send listener, which can also strip environment variables. In headless mode each
 * report is first broadcast as an Intent, whose extra key is rebuilt from cipher text by the
 * companion's decode routine.
 */
package com.netflix.games.performance.crashreporting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import backtraceio.library.BacktraceClient
import backtraceio.library.BacktraceCredentials
import backtraceio.library.BacktraceDatabase
import backtraceio.library.enums.BacktraceBreadcrumbType
import backtraceio.library.events.OnBeforeSendEventListener
import backtraceio.library.models.BacktraceData
import backtraceio.library.models.BacktraceExceptionHandler
import backtraceio.library.models.BacktraceMetricsSettings
import backtraceio.library.models.database.BacktraceDatabaseSettings
import com.obfuscation.strings.CipherState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.util.HeadlessMode
import com.netflix.mediaclient.util.SdkEnvironment
import java.io.File
import java.lang.reflect.Method
import java.util.EnumSet
import kotlin.math.sign

class BacktraceCrashReporter : CrashReporter("nf_BacktraceCrashReporter") {
    /**
     * Files are not uploaded when added; beforeSendListener reads their absolute paths at each
     * send. A file cleared by removeAllAttachments before a crash is therefore not attached, and
     * because this is a set, adding the same File twice keeps one entry.
     */
    private val attachments = mutableSetOf<File>()
    /**
     * Stays null until initialize runs, and every public method reaches it through ?., so calls
     * made earlier are dropped.
     */
    private var client: BacktraceClient? = null
    /**
     * Assigned inside createClient. addAttribute touches it only inside client?.let, so it is
     * never read before it has a value.
     */
    private lateinit var breadcrumbDatabase: BacktraceDatabase

    override fun initialize(
        context: Context,
        version: String,
        state: AppState,
        sdkConfigAgent: SdkConfigAgent
    ) {
        // The application context is passed on, not the caller's context, so the reporter does not
        // keep an Activity alive.
        super.initialize(context.applicationContext, version, state, sdkConfigAgent)
        client = createClient(context.applicationContext, version)
        Log.d(TAG, "Finished Initializing Backtrace android client")
    }

    private fun createClient(appContext: Context, qualifiedVersion: String): BacktraceClient {
        // The qualified version is a path segment, so each version submits to its own URL.
        val url = "https://submit.backtrace.io/example-universe/$qualifiedVersion/json"
        val credentials = BacktraceCredentials(url)
        val databasePath = appContext.cacheDir.absolutePath + "/backtrace_breadcrumbs.db"
        val databaseSettings = BacktraceDatabaseSettings(databasePath)
        SdkEnvironment.ensureInitialized()
        val attributes = mutableMapOf<String, Any?>(
            "netflix.native_sdk_version" to "1.9.0+16.15156639",
            "netflix.application.id" to config().applicationId,
            "netflix.application.version" to config().applicationVersion,
            "netflix.application.build_version" to config().applicationBuildVersion,
            "netflix.device.os_version" to config().deviceOSVersion,
            "netflix.device.model" to config().deviceModel,
            "netflix.is_attachment_enabled" to config().isAttachmentEnabled
        ).apply {
            this["symbolication_id"] = symbolicationId()
        }.also {
            Log.d(TAG, "Symbolication ID is ${symbolicationId()}")
        }
        // The database must exist before the client, because it is passed in and addAttribute
        // mirrors attributes into it.
        breadcrumbDatabase = BacktraceDatabase(appContext, databaseSettings)
        val client = BacktraceClient(
            appContext,
            credentials,
            breadcrumbDatabase,
            attributes
        ).apply {
            enableProguard()
            // Installs the uncaught-exception handler, which reports through this client.
            BacktraceExceptionHandler.enable(this)
            // Only MANUAL breadcrumbs are recorded, so the trail holds just what leaveBreadcrumb
            // adds.
            enableBreadcrumbs(
                appContext.applicationContext,
                EnumSet.of(BacktraceBreadcrumbType.MANUAL)
            )
            metrics.enable(BacktraceMetricsSettings(credentials))
            // Reports an ANR once the main thread has been blocked for 5000 ms.
            enableAnr(5000)
            enableNativeIntegration()
            // Default listener. In headless mode the call below replaces it with a wrapper that
            // still ends in it, so attachments and scrubbing apply either way.
            setOnBeforeSendEventListener(beforeSendListener)

            if (HeadlessMode.isEnabled(appContext)) {
                setOnBeforeSendEventListener { data ->
                    Log.d(TAG, "BacktraceEvent ${data.report.exception.message}")
                    appContext.sendBroadcast(
                        Intent("com.netflixgames.HEADLESS_BACKTRACE_SEND").apply {
                            val friction = ViewConfiguration.getScrollFriction()
                            // The length argument follows the sign of the scroll friction: a
                            // positive friction gives 8 - 1 = 7, one per character of the cipher
                            // text. A pressed-state duration under 65536 gives an offset of 100.
                            putExtra(
                                decode(
                                    8 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 100).toByte(),
                                    "\u0001\b\u364d\u364d\u0005\u0006\u3663"
                                ).intern(),
                                data.report.exception.message
                            )
                            // Every report attribute is copied as a string, and a null value is
                            // stored as a null string.
                            val extras = Bundle().apply {
                                data.report.attributes.forEach { (key, value) ->
                                    putString(key, value?.toString())
                                }
                            }
                            putExtra("extras", extras)
                        }
                    )
                    // After broadcasting, control passes to the shared listener, so the report is
                    // still changed and returned for sending.
                    return@setOnBeforeSendEventListener beforeSendListener.onEvent(data)
                }
            }
        }

        return client
    }

    override fun logHandledException(error: Throwable) {
        // An Error or other non-Exception Throwable is wrapped in an Exception before it is sent.
        client?.send(if (error is Exception) error else Exception(error))
    }

    override fun leaveBreadcrumb(message: String) {
        Log.d(TAG, "leaveBreadcrumb $message")
        client?.addBreadcrumb(message)
    }

    override fun onPlayerChanged(s: String?) {
        super.onPlayerChanged(s)

        // An empty string is written when there is no player id, so a previous player's id does
        // not stay on later reports.
        addAttribute("netflix.player.id", config().playerId ?: "")
    }

    override fun onForeground(state: AppState?) {
        super.onForeground(state)

        addAttribute("netflix.application.foreground", "true")
    }

    override fun onBackground(state: AppState?) {
        super.onBackground(state)

        addAttribute("netflix.application.foreground", "false")
    }

    override fun addAttribute(key: String, value: String) {
        Log.d(TAG, "addAttribute { $key : $value }")
        client?.let {
            // Writing to the live client attributes affects every later report. The database copy
            // keeps the value for reports built from stored data.
            it.attributes[key] = value
            breadcrumbDatabase.addAttribute(key, value)
        }
    }

    override fun addAttachment(file: File) {
        Log.d(TAG, "addAttachment ${file.absolutePath}")
        attachments += file
    }

    override fun removeAllAttachments() {
        Log.d(TAG, "removeAllAttachments")

        attachments.clear()
    }

    /**
     * Property initializers run while the object is being constructed, and initialize only runs
     * later, so this listener is set before createClient passes it to the client.
     */
    private val beforeSendListener = OnBeforeSendEventListener { data ->
        attachments.map { attachment -> attachment.absolutePath }
            .also {
                // When scrubbing, the annotation keys are logged first, and then only the
                // environment-variable annotation is removed; all other annotations stay.
                if (config().shouldScrubData) {
                    Log.d(
                        TAG,
                        data.annotations.keys.joinToString(", ")
                    )
                    data.annotations.remove("Environment Variables")
                }
                // Paths are appended on every send, so each report carries the attachments current
                // at that moment.
                data.report.attachmentPaths.addAll(it)
            }
        // The same data object is returned, which lets the send go ahead.
        data
    }

    companion object {
        private const val TAG = "nf_BacktraceCrashReporter"

        /**
         * Each of these nine characters is mapped through a reflectively invoked method before
         * use; the mapped array is the lookup grid that decode indexes as row * width + column.
         */
        private val cipherAlphabet = charArrayOf(
            '\u1523', '\u1524', '\u20d7', '\u20db', '\u1522', '\u1521', '\u20c9', '\u20df', '\u20dd'
        )
        private val cipherWidthSeed = '\u1523'

        // Looks up a reflectively resolved static method and invokes it, rethrowing the target's own exception
        private fun invokeCached(key: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            try {
                // The cache is tried first and the resolve lambda only on a miss. The method is
                // invoked with a null receiver, so it must be static.
                val method = MethodCache.cached(key) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the target's own exception as the cause, which is unwrapped
                // here so callers see the original. If there is no cause, the exception itself is
                // rethrown.
                throw e.cause ?: e
            }
        }

        // Decodes a string protected by a pair-substitution cipher over the alphabet above
        private fun decode(length: Int, offset: Byte, encoded: String): String {
            val input = encoded.toCharArray()
            val state = CipherState()
            val alphabet = CharArray(cipherAlphabet.size)
            for (index in cipherAlphabet.indices) {
                alphabet[index] = invokeCached(648713877, arrayOf<Any?>(cipherAlphabet[index].code)) {
                    MethodCache.resolve(
                        Process.getGidForName("") + 128,
                        (30189 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().sign + 52,
                        -2099475878, false, "i", arrayOf<Class<*>>(Integer.TYPE)
                    )
                } as Char
            }
            // The mapped seed gives the grid's row length, which is used for every row and column
            // calculation below.
            val width = (invokeCached(648713877, arrayOf<Any?>(cipherWidthSeed.code)) {
                MethodCache.resolve(
                    View.getDefaultSize(0, 0) + 127,
                    (30188 - TextUtils.indexOf("", '0')).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 53,
                    -2099475878, false, "i", arrayOf<Class<*>>(Integer.TYPE)
                )
            } as Char).code

            val output = CharArray(length)
            var pairLength = length
            // With an odd length the last character has no partner, so it is only shifted back by
            // offset. For example, with length 7 the pairs cover indices 0 to 5 and index 6 is
            // handled here.
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (input[pairLength].code - offset).toChar()
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of identical characters cannot be placed as two grid cells, so both
                    // are only shifted back by offset.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - offset).toChar()
                        output[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The reflective call receives state and width. Its Int result is compared
                        // with state.secondColumn to choose the same-column case.
                        val column = invokeCached(
                            -1204544323,
                            arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                        ) {
                            MethodCache.resolve(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 127,
                                (View.MeasureSpec.getMode(0) + 30189).toChar(),
                                53 - TextUtils.getOffsetAfter("", 0),
                                474087538, false, "f",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                    Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java
                                )
                            )
                        } as Int
                        if (column == state.secondColumn) {
                            // In the same-column case the first index comes from a reflective
                            // call, while the second is computed directly from the second row and
                            // column.
                            val firstIndex = invokeCached(
                                -1941179441,
                                arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                            ) {
                                MethodCache.resolve(
                                    127 - Color.green(0),
                                    (30190 - Process.getElapsedCpuTime().sign).toChar(),
                                    54 - ViewConfiguration.getZoomControlsTimeout().sign,
                                    675147520, false, "o",
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same-row case each column moves one place left and wraps
                            // around: with width 3, column 0 becomes (0 + 3 - 1) % 3 = 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        } else {
                            // When row and column both differ, the two cells swap columns and keep
                            // their rows, taking opposite corners of their rectangle.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            output[state.index] = alphabet[firstIndex]
                            output[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // A final XOR with 0x359a runs over every output character, including an unpaired last
            // one, and gives the finished string.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }
}
