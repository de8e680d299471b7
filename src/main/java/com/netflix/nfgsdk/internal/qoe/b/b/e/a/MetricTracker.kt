/*
 * Base for trackers that tie one MetricDefinition to an optional MetricObserver. activate and
 * deactivate notify the observer only when the active flag actually changes, so repeated calls
 * produce no extra callbacks. refresh notifies on every call, whatever the flag. Subclasses
 * provide validity, invalidation and the metric map, and may override toJson.
 */
package com.netflix.nfgsdk.internal.qoe.b.b.e.a

import com.netflix.cl.model.SummaryStatistics
import com.netflix.nfgsdk.internal.qoe.api.d.MetricDefinition
import com.netflix.nfgsdk.internal.qoe.api.d.MetricObserver
import org.json.JSONException
import org.json.JSONObject

/**
 * Abstract class used for tracking a [MetricDefinition]. Defines functions common to all metric trackers like
 * [activate], [deactivate], [refresh] and default JSON export [toJson]
 *
 * @property metric the metric that is being tracked
 * @property observer the observer of the tracker [MetricObserver]
 */
abstract class MetricTracker(
    val metric: MetricDefinition,
    private var observer: MetricObserver?
) {

    /**
     * Whether the tracker is currently active
     */
    var active = false
        /**
         * Only this class can change the flag, so a subclass that overrides activate or deactivate
         * must call super to keep the flag and the notifications in step.
         */
        private set

    /**
     * Call this method when the tracker becomes active
     */
    open fun activate() {
        // The guard makes a second activate() a no-op, with no second onActivated callback.
        if (!active) {
            active = true
            // With a null observer, the flag still changes and only the notification is skipped.
            observer?.onActivated(metric)
        }
    }

    /**
     * Call this to mark the tracker as invalid
     */
    abstract fun invalidate()

    /**
     * Call this method when the tracker becomes inactive
     */
    open fun deactivate() {
        if (active) {
            active = false
            observer?.onDeactivated(metric)
        }
    }

    /**
     * Returns a map of [String] key and [SummaryStatistics]
     * @return map containing the metric captured
     */
    abstract fun getMetrics(): Map<String, SummaryStatistics>



    /**
     * Whether the tracker is valid
     */
    abstract fun isValid() : Boolean

    /**
     * Call this to refresh a tracked metric.
     */
    open fun refresh() {
        // There is no active check here, so observers are notified even while the tracker is
        // inactive.
        observer?.onRefreshed(metric)
    }

    /**
     * Exports the tracked metric in JSON format. Default is to return null
     *
     * @return the JSON representation of the tracked metric
     * @throws JSONException if unsuccessful
     */
    @Throws(JSONException::class)
    open fun toJson(): JSONObject? {
        // A null result means this tracker has no JSON form unless a subclass overrides this
        // method.
        return null
    }

}
