/*
 * Tracks one connection attempt: its state, retry bookkeeping and start and end times. Equality
 * and hashing use only state, so two attempts in the same state compare equal whatever their
 * counters or times.
 */
package app.platform

import com.netflix.games.internal.TimeProvider

class ConnectionAttempt(state: AttemptState = AttemptState.IDLE) {
    var state: AttemptState = state

    var active: Boolean = false
    var retryCount: Int = 0
    var ready: Boolean = true
    var delay: Int = 0

    var startTime: Long = 0
    var endTime: Long = 0

    init {
        // startTime is set at construction, while endTime stays 0 until assigned. elapsed is
        // therefore negative until then.
        startTime = TimeProvider.currentTimeMillis()
    }

    /**
     * True only for CLOSED or FAILED.
     */
    val isTerminal: Boolean
        get() {
            val current = state
            return current == AttemptState.CLOSED || current == AttemptState.FAILED
        }

    /**
     * Clears delay and sets ready again, but leaves retryCount and active unchanged.
     */
    fun reset() {
        delay = 0
        ready = true
    }

    val elapsed: Long
        get() = endTime - startTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectionAttempt) return false
        return state == other.state
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "$toStringPrefix$state)"
    }

    companion object {
        private lateinit var toStringPrefix: String
        private lateinit var stateMessage: String
        private lateinit var nullMessage: String

        init {
            initStrings(false)
        }

        private fun initStrings(force: Boolean) {
            if (force) initStrings(false)
            toStringPrefix = NetflixPlatformAgent.decode("")
            stateMessage = NetflixPlatformAgent.decode("")
            nullMessage = NetflixPlatformAgent.decode("")
        }
    }
}
