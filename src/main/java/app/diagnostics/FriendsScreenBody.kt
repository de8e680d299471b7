/*
 * The diagnostics session's times and id: when it last started, how long it has run in all, and the
 * id it was given, taken once from the id source and kept until the agent resets it.
 */
package app.diagnostics

import android.content.Context

class FriendsScreenBody(context: Context, private val idSource: () -> String) {
    @JvmField
    var startTime: Long = 0L

    @JvmField
    var elapsedTime: Long = 0L

    @JvmField
    val timing = Timing()

    /** The session's id, taken from the id source on the first read after a reset. */
    @Synchronized
    fun read(): String =
        timing.lastValue ?: idSource().also {
            timing.lastValue = it
            timing.lastTime = System.currentTimeMillis()
        }

    class Timing {
        @JvmField
        var lastValue: String? = null

        @JvmField
        var lastTime: Long = 0L
    }
}
