/*
 * Implements the composite metrics contract, the collector and the observer, but holds no logic of
 * its own: every member routes its work through one shared dispatch call. Each member packs the
 * receiver and its arguments into an array and draws four indexes from MetricIndexes. It then
 * passes both to dispatch along with a constant pair unique to that member. Results come back
 * untyped and are cast to the member's return type.
 */
package com.netflix.mediaclient.service.msl

import com.netflix.android.org.json.JSONException
import com.netflix.android.org.json.diff
import com.netflix.games.progression.achievements.uiInfra.metrics.MetricIndexes
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.a.CompositeMetricsCollector
import com.netflix.mediaclient.service.deviceauth.api.MetricsSink
import com.netflix.mediaclient.service.logging.MetricsLogger
import com.netflix.mediaclient.util.backoff.BackoffPolicy
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.setIsValid
import com.netflix.nfgsdk.internal.session.SessionState
import java.io.IOException

class CompositeMetrics : com.netflix.mediaclient.service.CompositeMetrics, CompositeMetricsCollector,
    MetricsObserver {
    private val sink: MetricsSink
    private val task: Runnable

    // Each member forwards its arguments to the shared dispatcher, keyed by the two leading ints.
    private fun sessionState(): SessionState? {
        // Slot 0 always holds the receiver, and any parameters follow in declaration order, so
        // dispatch can read them by position.
        val os = arrayOf<Any?>(this)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        // The indexes are drawn in the order first, second, third, then the inline call as a
        // fourth, but they are passed as second, fourth, first, third. Reordering these calls
        // changes which value reaches which parameter. The nullable cast lets a null result
        // through, while a result of another type throws.
        return dispatch(750154497, -750154490, os, second, MetricIndexes.nextIndex(), first, third) as SessionState?
    }

    private fun metricsLogger(): MetricsLogger? {
        val os = arrayOf<Any?>(this)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        return dispatch(-4431397, 4431402, os, second, MetricIndexes.nextIndex(), first, third) as MetricsLogger?
    }

    override fun mslState(): setIsValid {
        val os = arrayOf<Any?>(this)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        // Unlike the nullable casts above, this cast throws if dispatch returns null, so callers
        // never receive a null state.
        return dispatch(-2028028182, 2028028183, os, second, MetricIndexes.nextIndex(), first, third) as setIsValid
    }

    @Throws(MslException::class)
    override fun recordDifference(startTime: String?, endTime: String?) {
        // Both strings are forwarded as given, nulls included, with no check made here.
        val os = arrayOf<Any?>(this, startTime, endTime)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        // The dispatch result is discarded, so only side effects and exceptions reach the caller.
        dispatch(1285514380, -1285514376, os, second, MetricIndexes.nextIndex(), first, third)
    }

    private fun isEnabled(t: diff?, active: Boolean): Boolean {
        // The flag is boxed into the array, and the return cast throws if dispatch yields null or
        // a non-Boolean.
        val os = arrayOf<Any?>(this, t, active)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        return dispatch(-1950838218, 1950838218, os, second, MetricIndexes.nextIndex(), first, third) as Boolean
    }

    /**
     * The checked exceptions are declared only for Java callers, since Kotlin does not enforce
     * them. This body throws nothing itself, so any of them can only come from dispatch.
     */
    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun report(force: Boolean) {
        val os = arrayOf<Any?>(this, force)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        dispatch(-1908739346, 1908739352, os, second, MetricIndexes.nextIndex(), first, third)
    }

    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun refreshStatefulMetrics() {
        val os = arrayOf<Any?>(this)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        dispatch(1092601613, -1092601610, os, second, MetricIndexes.nextIndex(), first, third)
    }

    private fun statusFor(error: MslErrorException?): Status? {
        val os = arrayOf<Any?>(this, error)
        val first = MetricIndexes.nextIndex()
        val second = MetricIndexes.nextIndex()
        val third = MetricIndexes.nextIndex()
        // A null error is forwarded unchanged, and the nullable cast lets dispatch answer with no
        // Status.
        return dispatch(-1298726644, 1298726646, os, second, MetricIndexes.nextIndex(), first, third) as Status?
    }

    companion object MetricsConfig {
        private var seed: Long = 0

        /**
         * Builds a new policy from fixed constants on every call instead of caching one, so
         * callers never share an instance.
         */
        private fun buildPolicy(): BackoffPolicy {
            return BackoffPolicy(1000, 0.5, 2.0, 60000, 900000)
        }
    }
}
