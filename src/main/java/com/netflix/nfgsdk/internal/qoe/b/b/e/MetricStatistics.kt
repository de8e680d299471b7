/*
 * Keeps a running count, sum, minimum and maximum of the non-negative values passed to add, and
 * optionally their sum of squares, without storing the values themselves. Data comes in through
 * add, is read back through hasValues or toSummaryStatistics, and reset puts every field back to
 * its starting value so one instance can be reused.
 */
package com.netflix.nfgsdk.internal.qoe.b.b.e

import com.netflix.cl.model.SummaryStatistics
import com.netflix.mediaclient.LogTag
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Class that computes statistics about a given Metric: data point count, min, max and the sum of all data points.
 * Optionally, the sum of squares of the data points can also be computed and returned.
 *
 * @property metricName the name of the metric being tracked
 * @property tracksSquares whether the sum of squares of the data points is computed
 */
class MetricStatistics(
    @JvmField var metricName: String,
    @JvmField var tracksSquares: Boolean = false
) : StatisticsSource {

    private var count = 0L
    /**
     * Starting at Double.MAX_VALUE means the first accepted value always becomes the minimum, e.g.
     * add(3.0) sets min to 3.0.
     */
    private var min: Double = Double.MAX_VALUE
    private var max: Double = -Double.MAX_VALUE
    private var sum = 0.0
    private var sumOfSquares = 0.0

    /**
     * Adds a data point to the tracker. Negative values are ignored.
     *
     * @param value the value of the data point
     */
    fun add(value: Double) {
        // Negative inputs change nothing: add(-1.0) leaves count, sum, min, max and the sum of
        // squares as they were.
        if (value >= 0.0) {
            count++
            sum += value
            // Example with tracksSquares on: add(2.0) then add(3.0) gives count 2, sum 5.0 and
            // sumOfSquares 13.0.
            if (tracksSquares) {
                sumOfSquares += (value * value)
            }
            if (value < min) {
                min = value
            }
            if (value > max) {
                max = value
            }
        }
    }

    /**
     * Check if the statistics have any values.
     *
     * @return true if count is greater than 0
     */
    fun hasValues(): Boolean {
        return count > 0
    }

    /**
     * Resets the statistics to default values
     */
    fun reset() {
        sum = 0.0
        sumOfSquares = 0.0
        count = 0
        // These must match the initial field values so the next add after a reset sets min and max
        // as the first add did.
        min = Double.MAX_VALUE
        max = -Double.MAX_VALUE
    }

    /**
     * Converts the results to a [SummaryStatistics].
     *
     * @return summary containing min, max, the optional sum of squares, count and sum, or null if there are no values
     */
    fun toSummaryStatistics(): SummaryStatistics? {
        // With no accepted values, min and max still hold their starting values, so null is
        // returned instead of a summary built from them.
        if (count > 0) {
            return SummaryStatistics(
                min,
                max,
                if (tracksSquares) sumOfSquares else null,
                count,
                sum
            )
        }

        return null
    }

    companion object : LogTag("PerformanceCaptureData") {
        private val symbols = DecimalFormatSymbols(Locale.US)
        private val decimalFormat = DecimalFormat("#.##", symbols)
    }
}
